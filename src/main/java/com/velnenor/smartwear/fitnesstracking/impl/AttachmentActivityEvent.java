/*
 * Wraps a FitnessRecord so that getData returns a Lifelog attachment row ID, which
 * ActivityEventStore then writes into activity_data for a bookmark with saved audio; the other
 * getters are inherited from FitnessRecordWrapper.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.fitnesstracking.FitnessRecordWrapper;

final class AttachmentActivityEvent extends FitnessRecordWrapper {
    final ActivityEventStore outer;
    final long attachmentId;

    AttachmentActivityEvent(ActivityEventStore outer, FitnessRecord record, long attachmentId) {
        super(record);
        this.outer = outer;
        this.attachmentId = attachmentId;
    }

    @Override
    public final long getData() {
        return attachmentId;
    }

}
