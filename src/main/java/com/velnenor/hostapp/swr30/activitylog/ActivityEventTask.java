/*
 * Turns one accessory message into activity records, running on the owner's executor and filling
 * the owner's pendingActivities list. run checks the envelope's two parts on their own, so one
 * envelope can yield both a profile entry (readActivityProfile) and a record entry
 * (readActivityRecord), in that order. Each handled entry restarts the owner's SyncTimer, so the
 * sync stays open while entries keep arriving. The busy and no-activity statuses cancel the timer
 * and end the sync instead. Profile entries that fail the sanity checks make the accessory reset
 * its log and empty the pending list; all other profile entries may add a record and are answered
 * with a ResetMessage that has no action set.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.proto.ActivityStatus;
import com.velnenor.hostapp.swr30.proto.CallEvent;
import com.velnenor.hostapp.swr30.proto.Command;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.ResetMessage;
import com.velnenor.hostapp.swr30.proto.SleepState;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessData;

import java.util.Calendar;

final class ActivityEventTask implements Runnable {

    final ActivityLogSync owner;

    final Config envelope;

    ActivityEventTask(ActivityLogSync owner, Config envelope) {
        this.owner = owner;
        this.envelope = envelope;
    }

    @Override
    public final void run() {
        if (this.envelope.hasProfileName()) {
            readActivityProfile(this.envelope.titleConfig_);
        }

        if (this.envelope.hasBacklightConfig()) {
            readActivityRecord(this.envelope.backlightConfig_);
        }
    }

    /**
     * Reads callId and simIndex as epoch seconds for the start and end, and picks the type from
     * origin.number 4 to 7. Only the stair types carry a count, taken from retryCount; the sleep
     * types keep 0. For example, origin 6 with retryCount 3 adds STAIRS_UP with count 3.
     */
    void readActivityRecord(CallEvent msg) {
        int count = 0;
        try {
            int startSeconds = msg.callId;
            int endSeconds = msg.simIndex;
            long start = DateTimeUtils.epochSecondsToMillis(startSeconds);
            long end = DateTimeUtils.epochSecondsToMillis(endSeconds);
            ActivityType type;
            switch (msg.origin.number) {
                case 4:
                    type = ActivityType.DEEP_SLEEP;
                    break;
                case 5:
                    type = ActivityType.LIGHT_SLEEP;
                    break;
                case 6:
                    type = ActivityType.STAIRS_UP;
                    count = msg.retryCount;
                    break;
                case 7:
                    type = ActivityType.STAIRS_DOWN;
                    count = msg.retryCount;
                    break;
                // An unknown origin adds nothing, but the finally block still restarts the timer.
                default:
                    (new Object[1])[0] = msg.origin.name();
                    return;
            }

            FitnessData data = new FitnessData(start, end, owner.accessory.getAddress(), type, count);
            this.owner.pendingActivities.add(data);
        } finally {
            // This runs on the early return and also when the conversion or lookup throws, so the
            // sync is kept alive either way.
            this.owner.timeout.restart();
        }
    }

    /**
     * Handles one status entry in one of three ways: busy aborts the sync, no-activity completes
     * it, and any other type is checked, maybe recorded, and answered.
     */
    void readActivityProfile(ActivityStatus profile) {
        byte[] payload = null;
        FitnessData data = null;
        switch (profile.activityType) {
            case DEVICE_BUSY:
                // The timer is cancelled so it cannot fire finishSync later. Setting lastSyncTime
                // to 0 makes wasSyncedThisMinute compare against the epoch, and the pending list
                // is neither delivered nor cleared here.
                this.owner.timeout.cancelTimeout();
                new StringBuilder("Activity log sequence unavailable for state ")
                        .append(this.owner.syncState);
                this.owner.lastSyncTime = 0L;
                this.owner.updateState(SyncState.IDLE, SyncResult.DEVICE_BUSY);
                break;

            case NO_ACTIVITY:
                // The timer is cancelled first so it does not call finishSync a second time after
                // this call.
                this.owner.timeout.cancelTimeout();
                this.owner.finishSync();
                break;

            default:
                this.owner.timeout.restart();

                boolean shouldReset;

                // At 10080 or more pending records the log is reset without checking the entry
                // itself.
                if (this.owner.pendingActivities.size() >= 10080) {
                    (new Object[1])[0] = this.owner.pendingActivities.size();
                    shouldReset = true;
                } else {

                    Calendar yearAgo = Calendar.getInstance();
                    // Rolling the year field back by one gives the same moment one year ago;
                    // entries that start earlier than that are rejected.
                    yearAgo.roll(Calendar.YEAR, -1);
                    Calendar activityStart = Calendar.getInstance();
                    activityStart.setTimeInMillis(DateTimeUtils.epochSecondsToMillis(profile.startTime));

                    if (activityStart.before(yearAgo)) {
                        (new Object[1])[0] = activityStart.getTime();
                        shouldReset = true;
                    } else if (profile.confidence < 0) {
                        shouldReset = true;
                    } else {
                        // Values outside these bounds mean the accessory's log is corrupt.
                        switch (profile.activityType) {
                            case STAIRS_UP: {
                                // Confidence is in thousandths of a floor here. For example,
                                // 150000 gives 150 and forces a reset, while 100999 gives 100 and
                                // passes.
                                int steps = profile.confidence / 1000;
                                if (steps > 100) {
                                    shouldReset = true;
                                    break;
                                }
                                shouldReset = false;
                                break;
                            }
                            case RUN:
                            case WALK:
                            case STILL:
                            case OTHER: {
                                int value = profile.confidence;
                                if (value > 500) {
                                    shouldReset = true;
                                    break;
                                }
                                shouldReset = false;
                                break;
                            }
                            case LIFE_BOOKMARK:
                                if (profile.confidence != 0) {
                                    shouldReset = true;
                                    break;
                                }
                                shouldReset = false;
                                break;
                            // Any type not listed here, SLEEP included, passes without a bound.
                            default:
                                shouldReset = false;
                                break;
                        }
                    }
                }

                // The reset path breaks out of the outer switch, so this entry adds no record and
                // is not answered with the actionless ResetMessage sent at the end.
                if (shouldReset) {
                    Accessory accessory = this.owner.accessory;
                    ResetMessage reset = ResetMessage.newBuilder().setAction(Command.RESET).build();
                    accessory.writeMessage(Config.newBuilder().setSensorInfo(reset).build());
                    this.owner.pendingActivities.clear();
                    (new Object[1])[0] = this.owner.pendingActivities.size();
                    break;
                }

                final long middle =
                        DateTimeUtils.epochSecondsToMillis(profile.startTime);
                // startTime marks the end of the record and endTime is a length in seconds. For
                // example, startTime 1000 and endTime 60 give start 940000 ms and middle 1000000
                // ms.
                final long start = middle - profile.endTime * 1000L;

                switch (profile.activityType) {
                    case STAIRS_UP:
                        // While the floor counter is off, stair entries add no record but are
                        // still answered.
                        if (this.owner.settings.settings.getBoolean("floor_counter_enabled", false)) {
                            FloorCounterStore counter = this.owner.settings;
                            counter.settings.putInt("floor_counter",
                                    profile.confidence + counter.getFloorCounter());

                            // Only whole floors (1000 units each) are reported; the rest is kept.
                            if (this.owner.settings.getFloorCounter() / 1000 > 0) {
                                String address = this.owner.accessory.getAddress();
                                int increase = this.owner.settings.getFloorCounter();
                                // For example, a stored counter of 2350 reports 2 floors and
                                // stores 350, which carries over into the next stair entry.
                                int floors = increase / 1000;
                                int buffer = increase % 1000;
                                this.owner.settings.settings.putInt("floor_counter", buffer);
                                data = new FitnessData(start, middle, address,
                                        ActivityType.STAIRS_UP, floors);
                            }
                        }
                        break;

                    case SLEEP:
                        // Awake sleep adds no record, but the entry is still answered below.
                        if (profile.sleepState == SleepState.AWAKE) {
                            break;
                        }
                        // fall through
                    default: {
                        ActivityType type;
                        switch (profile.activityType) {
                            case STAIRS_UP:
                                type = ActivityType.STAIRS_UP;
                                break;
                            case SLEEP:
                                type = profile.sleepState == SleepState.DEEP
                                        ? ActivityType.DEEP_SLEEP : ActivityType.LIGHT_SLEEP;
                                break;
                            case RUN:
                                type = ActivityType.RUN;
                                break;
                            case WALK:
                                type = ActivityType.WALK;
                                break;
                            case STILL:
                                type = ActivityType.STILL;
                                break;
                            case LIFE_BOOKMARK:
                                type = ActivityType.LIFE_BOOKMARK;
                                break;
                            case OTHER:
                                type = ActivityType.OTHER;
                                break;
                            // Types without a mapping give null, and no record is added.
                            default:
                                type = null;
                                break;
                        }

                        if (type != null) {
                            String address = this.owner.accessory.getAddress();
                            // The record count is the raw confidence, and the payload stays null
                            // unless the entry has one.
                            long count = profile.confidence;
                            if (profile.hasPayload()) {
                                payload = profile.payload.a();
                            }
                            data = new FitnessData(start, middle, address, type, count, payload);
                        }
                        break;
                    }
                }

                if (data != null) {
                    this.owner.pendingActivities.add(data);
                }

                // Sent after every accepted profile entry, whether or not a record was added.
                Accessory accessory = this.owner.accessory;
                ResetMessage ack = ResetMessage.newBuilder().build();
                accessory.writeMessage(Config.newBuilder().setSensorInfo(ack).build());
                break;
        }
    }
}
