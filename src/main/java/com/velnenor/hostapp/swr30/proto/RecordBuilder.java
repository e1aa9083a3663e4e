/*
 * Collects up to 67 sub-message values for a Config, records which of them are present in three
 * int bitmasks, and turns them into a Config. Values arrive through the setters or through
 * parseFields, which reads tag values from its input and merges each sub-message onto any value
 * already held for the same field. buildPartial hands every stored reference to a new Config and
 * copies the masks into its presenceBits1 to presenceBits3; build and buildParsed add an
 * isInitialized check on top. copyBuilder rebuilds a second builder from such a snapshot, and
 * clone plus the inherited a and b entry points route either to copyBuilder or to parseFields.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class RecordBuilder extends com.google.c.k {
    /**
     * Presence mask for the first 32 sub-message fields: bit 1 << k is set once the field at
     * position k (configInfo at k = 0 through callStatus at k = 31) has been assigned by a setter,
     * parseFields or copyBuilder. buildPartial copies it bit for bit into Config.presenceBits1. No
     * code in this class clears a bit; being public, the mask can also be written from outside.
     */
    public int bitField0;
    /**
     * Presence mask for the next 32 fields. Bits 1 << 0 to 1 << 17 follow field numbers 47 to 64
     * upward, while bits 1 << 18 to 1 << 31 follow field numbers 255 down to 242, so bit order and
     * tag order run opposite in the upper half. Copied unchanged into Config.presenceBits2.
     */
    public int bitField1;
    /**
     * Presence mask for the last three fields only: bit 1 is settingsInfo, 2 is optionInfo, 4 is
     * extraInfo. No other bit is read or written, so buildPartial's presenceBits3 equals bitField2
     * & 7.
     */
    private int bitField2;
    /**
     * Field 1 (tag 10), bit 1 << 0 of bitField0, copied to Config.deviceInfo_. Like every
     * sub-message field below, it starts at its type's default instance instead of null;
     * configInfo has no setter here, only parseFields and copyBuilder write it.
     */
    private DisplayConfig configInfo = DisplayConfig.getDefaultInstance();
    /**
     * Field 2 (tag 18), bit 1 << 1 of bitField0, copied to Config.titleConfig_; written only by
     * parseFields and copyBuilder.
     */
    private ActivityStatus deviceInfo = ActivityStatus.getDefaultInstance();
    /**
     * Field 3 (tag 26), bit 1 << 2 of bitField0, copied to Config.hardwareInfo_; set through
     * setNetworkInfo or setCallCode.
     */
    private CallCode networkInfo = CallCode.getDefaultInstance();
    /**
     * Field 4 (tag 34), bit 1 << 3 of bitField0, copied to Config.modelInfo_; set through
     * setSensorInfo.
     */
    private ResetMessage sensorInfo = ResetMessage.getDefaultInstance();
    /**
     * Field 16 (tag 130), bit 1 << 4 of bitField0, copied to Config.serialInfo_; set through
     * setBatteryInfo or the setSessionInfo(SessionInfo) overload.
     */
    private SessionInfo batteryInfo = SessionInfo.getDefaultInstance();
    /**
     * Field 17 (tag 138), bit 1 << 5 of bitField0, copied to Config.buildInfo; written only by
     * parseFields and copyBuilder.
     */
    private PressMessage displayInfo = PressMessage.getDefaultInstance();
    /**
     * Field 18 (tag 146), bit 1 << 6 of bitField0, copied to Config.regionInfo_; set through
     * setAudioInfo or setCallRange.
     */
    private CallRange audioInfo = CallRange.getDefaultInstance();
    /**
     * Field 19 (tag 154), bit 1 << 7 of bitField0, copied to Config.carrierInfo_; set through
     * setCameraInfo or setCallDuration.
     */
    private CallDuration cameraInfo = CallDuration.getDefaultInstance();
    /**
     * Field 20 (tag 162), bit 1 << 8 of bitField0, copied to Config.theme; setStorageInfo does not
     * touch it, as that method writes gpsInfo.
     */
    private StatusReport storageInfo = StatusReport.getDefaultInstance();
    /**
     * Field 21 (tag 170), bit 1 << 9 of bitField0, copied to Config.localeInfo_. Public, so
     * outside code can replace it directly, and such a write leaves bit 1 << 9 as it was.
     */
    public Empty2 appList = Empty2.getDefaultInstance();
    /**
     * Field 22 (tag 178), bit 1 << 10 of bitField0, copied to Config.options; no setter, only
     * parseFields and copyBuilder write it.
     */
    private PageFlags powerInfo = PageFlags.getDefaultInstance();
    /**
     * Field 23 (tag 186), bit 1 << 11 of bitField0, copied to Config.languageInfo.
     */
    private DeviceInfo thermalInfo = DeviceInfo.getDefaultInstance();
    /**
     * Field 24 (tag 194), bit 1 << 12 of bitField0, copied to Config.timeInfo_; set through
     * setRadioInfo or setRadioStateInfo.
     */
    private Ping3 radioInfo = Ping3.getDefaultInstance();
    /**
     * Field 25 (tag 202), bit 1 << 13 of bitField0, copied to Config.inputInfo_.
     */
    private Progress inputInfo = Progress.getDefaultInstance();
    /**
     * Field 26 (tag 210), bit 1 << 14 of bitField0, copied to Config.displayInfo; set through
     * setBluetoothInfo.
     */
    private Settings2 bluetoothInfo = Settings2.getDefaultInstance();
    /**
     * Field 27 (tag 218), bit 1 << 15 of bitField0, copied to Config.audioInfo_; set through
     * setGpsInfo or setStorageInfo.
     */
    private DndMessage gpsInfo = DndMessage.getDefaultInstance();
    /**
     * Field 28 (tag 226), bit 1 << 16 of bitField0, copied to Config.radioInfo; set through
     * setUsbInfo or setSettings.
     */
    private SettingsMessage usbInfo = SettingsMessage.getDefaultInstance();
    /**
     * Field 29 (tag 234), bit 1 << 17 of bitField0, copied to Config.cameraInfo_; public, so a
     * direct write from outside leaves its bit unchanged.
     */
    public ValueMessage processInfo = ValueMessage.getDefaultInstance();
    /**
     * Field 30 (tag 242), bit 1 << 18 of bitField0, copied to Config.storageInfo_.
     */
    private Flag memoryInfo = Flag.getDefaultInstance();
    /**
     * Field 31 (tag 250), bit 1 << 19 of bitField0, copied to Config.memoryInfo_.
     */
    private LockMessage cpuInfo = LockMessage.getDefaultInstance();
    /**
     * Field 35 (tag 282), bit 1 << 20 of bitField0, copied to Config.bootInfo_; set through
     * setEventInfo or setCallStateMessage.
     */
    private CallStateMessage eventInfo = CallStateMessage.getDefaultInstance();
    /**
     * Field 36 (tag 290), bit 1 << 21 of bitField0, copied to Config.updateInfo_; set through
     * setAccountInfo, setAccountInfoBuilder or setPlayerConfig.
     */
    private PlayerConfig accountInfo = PlayerConfig.getDefaultInstance();
    /**
     * Field 37 (tag 298), bit 1 << 22 of bitField0, copied to Config.licenseInfo_; public like
     * appList.
     */
    public IdList systemInfo = IdList.getDefaultInstance();
    /**
     * Field 38 (tag 306), bit 1 << 23 of bitField0, copied to Config.displayConfig_; set through
     * the setSessionInfo(Ping) overload.
     */
    private Ping sessionInfo = Ping.getDefaultInstance();
    /**
     * Field 39 (tag 314), bit 1 << 24 of bitField0, copied to Config.audioConfig_; public like
     * appList.
     */
    public PageList packageInfo = PageList.getDefaultInstance();
    /**
     * Field 40 (tag 322), bit 1 << 25 of bitField0, copied to Config.powerConfig_; set through
     * setLocationInfo or setPageIndex.
     */
    private PageIndex locationInfo = PageIndex.getDefaultInstance();
    /**
     * Field 41 (tag 330), bit 1 << 26 of bitField0, copied to Config.networkConfig_.
     */
    private PageRef alarmInfo = PageRef.getDefaultInstance();
    /**
     * Field 42 (tag 338), bit 1 << 27 of bitField0, copied to Config.appConfig_; set through
     * setShowScreen.
     */
    private PageId contactInfo = PageId.getDefaultInstance();
    /**
     * Field 43 (tag 346), bit 1 << 28 of bitField0, copied to Config.sensorConfig_; set through
     * setCalendarInfo or setSensorSample.
     */
    private SensorSample calendarInfo = SensorSample.getDefaultInstance();
    /**
     * Field 44 (tag 354), bit 1 << 29 of bitField0, copied to Config.gestureConfig.
     */
    private KeyEventMessage mediaInfo = KeyEventMessage.getDefaultInstance();
    /**
     * Field 45 (tag 362), bit 1 << 30 of bitField0, copied to Config.brightnessConfig_; set
     * through setTelephonyInfo or setIdListMessage.
     */
    private IdListMessage telephonyInfo = IdListMessage.getDefaultInstance();
    /**
     * Field 46 (tag 370), the sign bit 1 << 31 of bitField0, copied to Config.touchConfig; set
     * through setCallStatus.
     */
    private CallStatus callStatus = CallStatus.getDefaultInstance();
    /**
     * Field 47 (tag 378), bit 1 << 0 of bitField1, copied to Config.ledConfig_; set through
     * setKeyInfo.
     */
    private SampleMessageBuilder keyInfo = SampleMessageBuilder.getDefaultInstance();
    /**
     * Field 48 (tag 386), bit 1 << 1 of bitField1, copied to Config.backlightConfig_.
     */
    private CallEvent logInfo = CallEvent.getDefaultInstance();
    /**
     * Field 49 (tag 394), bit 1 << 2 of bitField1, copied to Config.vibrationConfig_; set through
     * setCrashInfo or setToggleState.
     */
    private ToggleStateMessage crashInfo = ToggleStateMessage.getDefaultInstance();
    /**
     * Field 50 (tag 402), bit 1 << 3 of bitField1, copied to Config.scheduleConfig_; set through
     * setUsageInfo or setPing.
     */
    private Ping2 usageInfo = Ping2.getDefaultInstance();
    /**
     * Field 51 (tag 410), bit 1 << 4 of bitField1, copied to Config.wakeConfig.
     */
    private CountMessage sensorLog = CountMessage.getDefaultInstance();
    /**
     * Field 52 (tag 418), bit 1 << 5 of bitField1, copied to Config.lockConfig_; public like
     * appList.
     */
    public CounterSnapshot userInfo = CounterSnapshot.getDefaultInstance();
    /**
     * Field 53 (tag 426), bit 1 << 6 of bitField1, copied to Config.codecConfig_; set through
     * setBackupInfo or setAlarmAction.
     */
    private AlarmAction backupInfo = AlarmAction.getDefaultInstance();
    /**
     * Field 54 (tag 434), bit 1 << 7 of bitField1, copied to Config.dataConfig_; set through
     * setRestoreInfo or setLabel.
     */
    private Label2 restoreInfo = Label2.getDefaultInstance();
    /**
     * Field 55 (tag 442), bit 1 << 8 of bitField1, copied to Config.callError.
     */
    private CallError callError = CallError.getDefaultInstance();
    /**
     * Field 56 (tag 450), bit 1 << 9 of bitField1, copied to Config.callConfig.
     */
    private RingingActionMessage uploadInfo = RingingActionMessage.getDefaultInstance();
    /**
     * Field 57 (tag 458), bit 1 << 10 of bitField1, copied to Config.keyConfig_; set through
     * setDownloadInfo.
     */
    private StatusMessage downloadInfo = StatusMessage.getDefaultInstance();
    /**
     * Field 58 (tag 466), bit 1 << 11 of bitField1, copied to Config.cameraConfig_; set through
     * setSyncInfo(StaminaMessage) or setPermissionInfo(StaminaMessage).
     */
    private StaminaMessage syncInfo = StaminaMessage.getDefaultInstance();
    /**
     * Field 59 (tag 474), bit 1 << 12 of bitField1, copied to Config.mediaConfig_; setPushInfo
     * does not write it, as that method writes certInfo.
     */
    private Payload2 pushInfo = Payload2.getDefaultInstance();
    /**
     * Field 60 (tag 482), bit 1 << 13 of bitField1, copied to Config.sleepConfig_; set through
     * setNotifyInfo or setItemList.
     */
    private ItemList notifyInfo = ItemList.getDefaultInstance();
    /**
     * Field 61 (tag 490), bit 1 << 14 of bitField1, copied to Config.rotationConfig_; set through
     * setScheduleInfo.
     */
    private EmptyMessage scheduleInfo = EmptyMessage.getDefaultInstance();
    /**
     * Field 62 (tag 498), bit 1 << 15 of bitField1, copied to Config.proximityConfig_; set through
     * setPermissionInfo(FlagMessage) or setSyncInfo(FlagMessage).
     */
    private FlagMessage permissionInfo = FlagMessage.getDefaultInstance();
    /**
     * Field 63 (tag 506), bit 1 << 16 of bitField1, copied to Config.logConfig_; set through
     * setCertInfo or setPushInfo.
     */
    private RangeMessage certInfo = RangeMessage.getDefaultInstance();
    /**
     * Field 64 (tag 514), bit 1 << 17 of bitField1, copied to Config.debugConfig_.
     */
    private PageState profileInfo = PageState.getDefaultInstance();
    /**
     * Field 255 (tag 2042), bit 1 << 18 of bitField1, copied to Config.tetherConfig_; from here
     * on, higher bits belong to lower field numbers.
     */
    private GestureEvent debugInfo = GestureEvent.getDefaultInstance();
    /**
     * Field 254 (tag 2034), bit 1 << 19 of bitField1, copied to Config.dialerConfig_.
     */
    private KeyPressEvent healthInfo = KeyPressEvent.getDefaultInstance();
    /**
     * Field 253 (tag 2026), bit 1 << 20 of bitField1, copied to Config.screenConfig_.
     */
    private Ack diagnosticInfo = Ack.getDefaultInstance();
    /**
     * Field 252 (tag 2018), bit 1 << 21 of bitField1, copied to Config.soundConfig_.
     */
    private Payload errorInfo = Payload.getDefaultInstance();
    /**
     * Field 251 (tag 2010), bit 1 << 22 of bitField1, copied to Config.powerSaveConfig_; set
     * through setWarningInfo or setLabeled.
     */
    private Labeled warningInfo = Labeled.getDefaultInstance();
    /**
     * Field 250 (tag 2002), bit 1 << 23 of bitField1, copied to Config.gpsConfig_.
     */
    private Result traceInfo = Result.getDefaultInstance();
    /**
     * Field 249 (tag 1994), bit 1 << 24 of bitField1, copied to Config.bluetoothConfig_.
     */
    private SizeMessage statsInfo = SizeMessage.getDefaultInstance();
    /**
     * Field 248 (tag 1986), bit 1 << 25 of bitField1, copied to Config.wifiConfig_.
     */
    private EmptyMessage2 metricInfo = EmptyMessage2.getDefaultInstance();
    /**
     * Field 247 (tag 1978), bit 1 << 26 of bitField1, copied to Config.usbConfig.
     */
    private StepCountEvent counterInfo = StepCountEvent.getDefaultInstance();
    /**
     * Field 246 (tag 1970), bit 1 << 27 of bitField1, copied to Config.nfcConfig_.
     */
    private EmptyResponse timerInfo = EmptyResponse.getDefaultInstance();
    /**
     * Field 245 (tag 1962), bit 1 << 28 of bitField1, copied to Config.sdCardConfig_; set through
     * setHistoryInfo or setEmpty.
     */
    private Empty historyInfo = Empty.getDefaultInstance();
    /**
     * Field 244 (tag 1954), bit 1 << 29 of bitField1, copied to Config.batteryConfig_.
     */
    private Label cacheInfo = Label.getDefaultInstance();
    /**
     * Field 243 (tag 1946), bit 1 << 30 of bitField1, copied to Config.languageConfig.
     */
    private PayloadMessage queueInfo = PayloadMessage.getDefaultInstance();
    /**
     * Field 242 (tag 1938), the sign bit 1 << 31 of bitField1, copied to Config.timeZoneConfig_.
     */
    private ResultMessage stateInfo = ResultMessage.getDefaultInstance();
    /**
     * Field 241 (tag 1930), bit 1 << 0 of bitField2, copied to Config.dateConfig_.
     */
    private EmptyMessage3 settingsInfo = EmptyMessage3.getDefaultInstance();
    /**
     * Field 240 (tag 1922), bit 1 << 1 of bitField2, copied to Config.fontConfig_.
     */
    private EntryList optionInfo = EntryList.getDefaultInstance();
    /**
     * Field 239 (tag 1914), bit 1 << 2 of bitField2, the highest bit any code here uses, copied to
     * Config.accountConfig_.
     */
    private ToggleMessage extraInfo = ToggleMessage.getDefaultInstance();

    /**
     * Package-private, like create, which only wraps it; a new builder has all three masks at 0
     * and every field at its default instance.
     */
    RecordBuilder() {
    }

    // Builds the parsed message; missing required fields are reported as a parse error.
    static Config buildParsed(RecordBuilder builder) throws com.google.c.n {
        // buildPartial does no presence checking of its own, so isInitialized on the snapshot is
        // the only gate here.
        Config result = builder.buildPartial();
        if (!result.isInitialized()) {
            // Only the message text of a fresh q is carried into the n that is thrown, so callers
            // of buildParsed see an n rather than the q that build throws.
            com.google.c.q exception = new com.google.c.q();
            throw new com.google.c.n(exception.getMessage());
        }
        return result;
    }

    /**
     * Loops until the switch returns: case 0, or a false result from input.b in the default
     * branch, ends parsing and hands back this same builder with everything merged so far. Each
     * case tag equals field number * 8 + 2, matching the Field 42 (tag 338) pairing on
     * setShowScreen; for example 138 = 17 * 8 + 2. An IOException propagates out, leaving fields
     * already stored in place.
     */
    private RecordBuilder parseFields(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        while (true) {
            // The returned int drives the switch; a value of 0 stops the loop through case 0.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Merge pattern used by every case: when bit 1 is already set, the current
                // configInfo is copied into the fresh builder first, so a second tag 10 merges
                // onto the first value instead of replacing it. With the bit clear, configInfo
                // still holds its default instance, and starting from an empty builder gives the
                // same result.
                case 10: {
                    DisplayConfigBuilder builder = DisplayConfig.newBuilder();
                    if ((this.bitField0 & 1) == 1) {
                        builder.mergeFrom(this.configInfo);
                    }
                    // Fills the builder from the input; if this throws, configInfo and its bit
                    // stay as they were, because both are written only after it returns.
                    input.a(builder, extensionRegistry);
                    this.configInfo = builder.buildPartial();
                    // Setting the bit is what makes buildPartial report the field as present and
                    // makes a later tag 10 take the merge branch.
                    this.bitField0 |= 1;
                    break;
                }
                case 18: {
                    ActivityStatusBuilder builder = ActivityStatus.newBuilder();
                    if ((this.bitField0 & 2) == 2) {
                        builder.mergeFrom(this.deviceInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.deviceInfo = builder.buildPartial();
                    this.bitField0 |= 2;
                    break;
                }
                case 26: {
                    CallCodeBuilder builder = CallCode.newBuilder();
                    if ((this.bitField0 & 4) == 4) {
                        builder.mergeFrom(this.networkInfo);
                    }
                    input.a(builder, extensionRegistry);
                    // Goes through setNetworkInfo, which sets bit 1 << 2 itself and throws
                    // NullPointerException on a null argument; cases that assign directly set the
                    // bit inline, with the same outcome for a non-null value.
                    setNetworkInfo(builder.buildPartial());
                    break;
                }
                case 34: {
                    CommandRequestBuilder builder = ResetMessage.newBuilder();
                    if ((this.bitField0 & 8) == 8) {
                        builder.mergeFrom(this.sensorInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setSensorInfo(builder.buildPartial());
                    break;
                }
                // Tags jump from 34 (field 4) to 130 (field 16); tags for fields 5 to 15 have no
                // case and reach the default branch.
                case 130: {
                    SessionInfoBuilder builder = SessionInfo.newBuilder();
                    if ((this.bitField0 & 16) == 16) {
                        builder.mergeFrom(this.batteryInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setBatteryInfo(builder.buildPartial());
                    break;
                }
                case 138: {
                    PressMessageBuilder builder = PressMessage.newBuilder();
                    if ((this.bitField0 & 32) == 32) {
                        builder.mergeFrom(this.displayInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.displayInfo = builder.buildPartial();
                    this.bitField0 |= 32;
                    break;
                }
                case 146: {
                    CallRangeBuilder builder = CallRange.newBuilder();
                    if ((this.bitField0 & 64) == 64) {
                        builder.mergeFrom(this.audioInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setAudioInfo(builder.buildPartial());
                    break;
                }
                case 154: {
                    CallDurationBuilder builder = CallDuration.newBuilder();
                    if ((this.bitField0 & 128) == 128) {
                        builder.mergeFrom(this.cameraInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setCameraInfo(builder.buildPartial());
                    break;
                }
                case 162: {
                    StatusReportBuilder builder = StatusReport.newBuilder();
                    if ((this.bitField0 & 256) == 256) {
                        builder.mergeFrom(this.storageInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.storageInfo = builder.buildPartial();
                    this.bitField0 |= 256;
                    break;
                }
                case 170: {
                    EmptyBuilder2 builder = Empty2.newBuilder();
                    if ((this.bitField0 & 512) == 512) {
                        builder.mergeFrom(this.appList);
                    }
                    input.a(builder, extensionRegistry);
                    this.appList = EmptyBuilder2.buildPartial();
                    this.bitField0 |= 512;
                    break;
                }
                case 178: {
                    OptionsBuilder builder = PageFlags.newBuilder();
                    if ((this.bitField0 & 1024) == 1024) {
                        builder.mergeFrom(this.powerInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.powerInfo = builder.buildPartial();
                    this.bitField0 |= 1024;
                    break;
                }
                case 186: {
                    DeviceInfoBuilder builder = DeviceInfo.newBuilder();
                    if ((this.bitField0 & 2048) == 2048) {
                        builder.mergeFrom(this.thermalInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.thermalInfo = builder.buildPartial();
                    this.bitField0 |= 2048;
                    break;
                }
                case 194: {
                    EmptyRequestBuilder builder = Ping3.newBuilder();
                    if ((this.bitField0 & 4096) == 4096) {
                        builder.mergeFrom(this.radioInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setRadioInfo(EmptyRequestBuilder.buildPartial());
                    break;
                }
                case 202: {
                    ProgressBuilder builder = Progress.newBuilder();
                    if ((this.bitField0 & 8192) == 8192) {
                        builder.mergeFrom(this.inputInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.inputInfo = builder.buildPartial();
                    this.bitField0 |= 8192;
                    break;
                }
                case 210: {
                    SettingsBuilder builder = Settings2.newBuilder();
                    if ((this.bitField0 & 16384) == 16384) {
                        builder.mergeFrom(this.bluetoothInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setBluetoothInfo(builder.buildPartial());
                    break;
                }
                case 218: {
                    DndMessageBuilder builder = DndMessage.newBuilder();
                    if ((this.bitField0 & 32768) == 32768) {
                        builder.mergeFrom(this.gpsInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setGpsInfo(builder.buildPartial());
                    break;
                }
                case 226: {
                    SettingsBuilder2 builder = SettingsMessage.newBuilder();
                    if ((this.bitField0 & 65536) == 65536) {
                        builder.mergeFrom(this.usbInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setUsbInfo(builder.buildPartial());
                    break;
                }
                case 234: {
                    ValueBuilder builder = ValueMessage.newBuilder();
                    if ((this.bitField0 & 131072) == 131072) {
                        builder.mergeFrom(this.processInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.processInfo = builder.buildPartial();
                    this.bitField0 |= 131072;
                    break;
                }
                case 242: {
                    FlagBuilder builder = Flag.newBuilder();
                    if ((this.bitField0 & 262144) == 262144) {
                        builder.mergeFrom(this.memoryInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.memoryInfo = builder.buildPartial();
                    this.bitField0 |= 262144;
                    break;
                }
                case 250: {
                    FlagMessageBuilder builder = LockMessage.newBuilder();
                    if ((this.bitField0 & 524288) == 524288) {
                        builder.mergeFrom(this.cpuInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.cpuInfo = builder.buildPartial();
                    this.bitField0 |= 524288;
                    break;
                }
                // No case for fields 32 to 34 (tags 258, 266, 274); those values also reach the
                // default branch.
                case 282: {
                    CallStateMessageBuilder builder = CallStateMessage.newBuilder();
                    if ((this.bitField0 & 1048576) == 1048576) {
                        builder.mergeFrom(this.eventInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setEventInfo(builder.buildPartial());
                    break;
                }
                case 290: {
                    PlayerConfigBuilder builder = PlayerConfig.newBuilder();
                    if ((this.bitField0 & 2097152) == 2097152) {
                        builder.mergeFrom(this.accountInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setAccountInfo(builder.buildPartial());
                    break;
                }
                case 298: {
                    IdListBuilder builder = IdList.newBuilder();
                    if ((this.bitField0 & 4194304) == 4194304) {
                        builder.mergeFrom(this.systemInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.systemInfo = builder.buildPartial();
                    this.bitField0 |= 4194304;
                    break;
                }
                case 306: {
                    PingBuilder builder = Ping.newBuilder();
                    if ((this.bitField0 & 8388608) == 8388608) {
                        builder.mergeFrom(this.sessionInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setSessionInfo(PingBuilder.buildPartial());
                    break;
                }
                case 314: {
                    PageListBuilder builder = PageList.newBuilder();
                    if ((this.bitField0 & 16777216) == 16777216) {
                        builder.mergeFrom(this.packageInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.packageInfo = builder.buildPartial();
                    this.bitField0 |= 16777216;
                    break;
                }
                case 322: {
                    PageIndexBuilder builder = PageIndex.newBuilder();
                    if ((this.bitField0 & 33554432) == 33554432) {
                        builder.mergeFrom(this.locationInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setLocationInfo(builder.buildPartial());
                    break;
                }
                case 330: {
                    PageRefBuilder builder = PageRef.newBuilder();
                    if ((this.bitField0 & 67108864) == 67108864) {
                        builder.mergeFrom(this.alarmInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.alarmInfo = builder.buildPartial();
                    this.bitField0 |= 67108864;
                    break;
                }
                case 338: {
                    PageIdBuilder builder = PageId.newBuilder();
                    if ((this.bitField0 & 134217728) == 134217728) {
                        builder.mergeFrom(this.contactInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.contactInfo = builder.buildPartial();
                    this.bitField0 |= 134217728;
                    break;
                }
                case 346: {
                    SensorSampleBuilder builder = SensorSample.newBuilder();
                    if ((this.bitField0 & 268435456) == 268435456) {
                        builder.mergeFrom(this.calendarInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setCalendarInfo(builder.buildPartial());
                    break;
                }
                case 354: {
                    KeyEventMessageBuilder builder = KeyEventMessage.newBuilder();
                    if ((this.bitField0 & 536870912) == 536870912) {
                        builder.mergeFrom(this.mediaInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.mediaInfo = builder.buildPartial();
                    this.bitField0 |= 536870912;
                    break;
                }
                case 362: {
                    IdListBuilder2 builder = IdListMessage.newBuilder();
                    if ((this.bitField0 & 1073741824) == 1073741824) {
                        builder.mergeFrom(this.telephonyInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setTelephonyInfo(builder.buildPartial());
                    break;
                }
                case 370: {
                    CallStatusBuilder builder = CallStatus.newBuilder();
                    // Masking with Integer.MIN_VALUE tests the sign bit 1 << 31; the == comparison
                    // holds because the masked value can only be 0 or Integer.MIN_VALUE.
                    if ((this.bitField0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                        builder.mergeFrom(this.callStatus);
                    }
                    input.a(builder, extensionRegistry);
                    setCallStatus(builder.buildPartial());
                    break;
                }
                // From field 47 on, presence is tracked in bitField1, starting again at bit 1 <<
                // 0.
                case 378: {
                    MarginsBuilder builder = SampleMessageBuilder.newBuilder();
                    if ((this.bitField1 & 1) == 1) {
                        builder.mergeFrom(this.keyInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setKeyInfo(builder.buildPartial());
                    break;
                }
                case 386: {
                    CallEventBuilder builder = CallEvent.newBuilder();
                    if ((this.bitField1 & 2) == 2) {
                        builder.mergeFrom(this.logInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.logInfo = builder.buildPartial();
                    this.bitField1 |= 2;
                    break;
                }
                case 394: {
                    ToggleStateMessageBuilder builder = ToggleStateMessage.newBuilder();
                    if ((this.bitField1 & 4) == 4) {
                        builder.mergeFrom(this.crashInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setCrashInfo(builder.buildPartial());
                    break;
                }
                case 402: {
                    PingBuilder2 builder = Ping2.newBuilder();
                    if ((this.bitField1 & 8) == 8) {
                        builder.mergeFrom(this.usageInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setUsageInfo(PingBuilder2.buildPartial());
                    break;
                }
                case 410: {
                    CountMessageBuilder builder = CountMessage.newBuilder();
                    if ((this.bitField1 & 16) == 16) {
                        builder.mergeFrom(this.sensorLog);
                    }
                    input.a(builder, extensionRegistry);
                    this.sensorLog = builder.buildPartial();
                    this.bitField1 |= 16;
                    break;
                }
                case 418: {
                    RangeBuilder builder = CounterSnapshot.newBuilder();
                    if ((this.bitField1 & 32) == 32) {
                        builder.mergeFrom(this.userInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.userInfo = builder.buildPartial();
                    this.bitField1 |= 32;
                    break;
                }
                case 426: {
                    AlarmActionBuilder builder = AlarmAction.newBuilder();
                    if ((this.bitField1 & 64) == 64) {
                        builder.mergeFrom(this.backupInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setBackupInfo(builder.buildPartial());
                    break;
                }
                case 434: {
                    TextMessageBuilder builder = Label2.newBuilder();
                    if ((this.bitField1 & 128) == 128) {
                        builder.mergeFrom(this.restoreInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setRestoreInfo(builder.buildPartial());
                    break;
                }
                case 442: {
                    MakeCallResponseBuilder builder = CallError.newBuilder();
                    if ((this.bitField1 & 256) == 256) {
                        builder.mergeFrom(this.callError);
                    }
                    input.a(builder, extensionRegistry);
                    this.callError = builder.buildPartial();
                    this.bitField1 |= 256;
                    break;
                }
                case 450: {
                    RingingActionMessageBuilder builder = RingingActionMessage.newBuilder();
                    if ((this.bitField1 & 512) == 512) {
                        builder.mergeFrom(this.uploadInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.uploadInfo = builder.buildPartial();
                    this.bitField1 |= 512;
                    break;
                }
                case 458: {
                    CacheConfigBuilder builder = StatusMessage.newBuilder();
                    if ((this.bitField1 & 1024) == 1024) {
                        builder.mergeFrom(this.downloadInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setDownloadInfo(builder.buildPartial());
                    break;
                }
                case 466: {
                    StaminaMessageBuilder builder = StaminaMessage.newBuilder();
                    if ((this.bitField1 & 2048) == 2048) {
                        builder.mergeFrom(this.syncInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setSyncInfo(builder.buildPartial());
                    break;
                }
                case 474: {
                    PayloadBuilder2 builder = Payload2.newBuilder();
                    if ((this.bitField1 & 4096) == 4096) {
                        builder.mergeFrom(this.pushInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.pushInfo = builder.buildPartial();
                    this.bitField1 |= 4096;
                    break;
                }
                case 482: {
                    ItemListBuilder builder = ItemList.newBuilder();
                    if ((this.bitField1 & 8192) == 8192) {
                        builder.mergeFrom(this.notifyInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setNotifyInfo(builder.buildPartial());
                    break;
                }
                case 490: {
                    EmptyMessageBuilder builder = EmptyMessage.newBuilder();
                    if ((this.bitField1 & 16384) == 16384) {
                        builder.mergeFrom(this.scheduleInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setScheduleInfo(EmptyMessageBuilder.buildPartial());
                    break;
                }
                case 498: {
                    FlagBuilder2 builder = FlagMessage.newBuilder();
                    if ((this.bitField1 & 32768) == 32768) {
                        builder.mergeFrom(this.permissionInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setPermissionInfo(builder.buildPartial());
                    break;
                }
                case 506: {
                    RangeBuilder2 builder = RangeMessage.newBuilder();
                    if ((this.bitField1 & 65536) == 65536) {
                        builder.mergeFrom(this.certInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setCertInfo(builder.buildPartial());
                    break;
                }
                // Field 64 takes bit 1 << 17 of bitField1, the last bit assigned in ascending
                // field order; the remaining bits go to tags 1914 to 2042 in reverse.
                case 514: {
                    PageStateBuilder builder = PageState.newBuilder();
                    if ((this.bitField1 & 131072) == 131072) {
                        builder.mergeFrom(this.profileInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.profileInfo = builder.buildPartial();
                    this.bitField1 |= 131072;
                    break;
                }
                // Tags 1914 (field 239) to 2042 (field 255) use bits in descending order: 1914
                // takes bitField2 bit 4, 1930 takes bitField2 bit 1, 1938 takes bitField1 bit 1 <<
                // 31, and 2042 ends at bitField1 bit 1 << 18. Any change here must keep the same
                // bit in copyBuilder and buildPartial.
                case 1914: {
                    ToggleBuilder builder = ToggleMessage.newBuilder();
                    if ((this.bitField2 & 4) == 4) {
                        builder.mergeFrom(this.extraInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.extraInfo = builder.buildPartial();
                    this.bitField2 |= 4;
                    break;
                }
                case 1922: {
                    EntryListBuilder builder = EntryList.newBuilder();
                    if ((this.bitField2 & 2) == 2) {
                        builder.mergeFrom(this.optionInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.optionInfo = builder.buildPartial();
                    this.bitField2 |= 2;
                    break;
                }
                case 1930: {
                    EmptyMessageBuilder3 builder = EmptyMessage3.newBuilder();
                    if ((this.bitField2 & 1) == 1) {
                        builder.mergeFrom(this.settingsInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.settingsInfo = EmptyMessageBuilder3.buildPartial();
                    this.bitField2 |= 1;
                    break;
                }
                case 1938: {
                    ResultMessageBuilder builder = ResultMessage.newBuilder();
                    // Back in bitField1, at its sign bit; the Integer.MIN_VALUE comparison works
                    // as it does for tag 370.
                    if ((this.bitField1 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                        builder.mergeFrom(this.stateInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.stateInfo = builder.buildPartial();
                    this.bitField1 |= Integer.MIN_VALUE;
                    break;
                }
                case 1946: {
                    PayloadMessageBuilder builder = PayloadMessage.newBuilder();
                    if ((this.bitField1 & 1073741824) == 1073741824) {
                        builder.mergeFrom(this.queueInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.queueInfo = builder.buildPartial();
                    this.bitField1 |= 1073741824;
                    break;
                }
                case 1954: {
                    LabelBuilder builder = Label.newBuilder();
                    if ((this.bitField1 & 536870912) == 536870912) {
                        builder.mergeFrom(this.cacheInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.cacheInfo = builder.buildPartial();
                    this.bitField1 |= 536870912;
                    break;
                }
                case 1962: {
                    EmptyBuilder builder = Empty.newBuilder();
                    if ((this.bitField1 & 268435456) == 268435456) {
                        builder.mergeFrom(this.historyInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setHistoryInfo(EmptyBuilder.buildPartial());
                    break;
                }
                case 1970: {
                    EmptyResponseBuilder builder = EmptyResponse.newBuilder();
                    if ((this.bitField1 & 134217728) == 134217728) {
                        builder.mergeFrom(this.timerInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.timerInfo = EmptyResponseBuilder.buildPartial();
                    this.bitField1 |= 134217728;
                    break;
                }
                case 1978: {
                    StepCountEventBuilder builder = StepCountEvent.newBuilder();
                    if ((this.bitField1 & 67108864) == 67108864) {
                        builder.mergeFrom(this.counterInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.counterInfo = builder.buildPartial();
                    this.bitField1 |= 67108864;
                    break;
                }
                case 1986: {
                    EmptyMessageBuilder2 builder = EmptyMessage2.newBuilder();
                    if ((this.bitField1 & 33554432) == 33554432) {
                        builder.mergeFrom(this.metricInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.metricInfo = EmptyMessageBuilder2.buildPartial();
                    this.bitField1 |= 33554432;
                    break;
                }
                case 1994: {
                    IntRangeBuilder builder = SizeMessage.newBuilder();
                    if ((this.bitField1 & 16777216) == 16777216) {
                        builder.mergeFrom(this.statsInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.statsInfo = builder.buildPartial();
                    this.bitField1 |= 16777216;
                    break;
                }
                case 2002: {
                    ResultBuilder builder = Result.newBuilder();
                    if ((this.bitField1 & 8388608) == 8388608) {
                        builder.mergeFrom(this.traceInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.traceInfo = builder.buildPartial();
                    this.bitField1 |= 8388608;
                    break;
                }
                case 2010: {
                    LabeledBuilder builder = Labeled.newBuilder();
                    if ((this.bitField1 & 4194304) == 4194304) {
                        builder.mergeFrom(this.warningInfo);
                    }
                    input.a(builder, extensionRegistry);
                    setWarningInfo(builder.buildPartial());
                    break;
                }
                case 2018: {
                    PayloadBuilder builder = Payload.newBuilder();
                    if ((this.bitField1 & 2097152) == 2097152) {
                        builder.mergeFrom(this.errorInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.errorInfo = builder.buildPartial();
                    this.bitField1 |= 2097152;
                    break;
                }
                case 2026: {
                    AckBuilder builder = Ack.newBuilder();
                    if ((this.bitField1 & 1048576) == 1048576) {
                        builder.mergeFrom(this.diagnosticInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.diagnosticInfo = AckBuilder.buildPartial();
                    this.bitField1 |= 1048576;
                    break;
                }
                case 2034: {
                    KeyPressEventBuilder builder = KeyPressEvent.newBuilder();
                    if ((this.bitField1 & 524288) == 524288) {
                        builder.mergeFrom(this.healthInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.healthInfo = builder.buildPartial();
                    this.bitField1 |= 524288;
                    break;
                }
                case 2042: {
                    GestureEventBuilder builder = GestureEvent.newBuilder();
                    if ((this.bitField1 & 262144) == 262144) {
                        builder.mergeFrom(this.debugInfo);
                    }
                    input.a(builder, extensionRegistry);
                    this.debugInfo = builder.buildPartial();
                    this.bitField1 |= 262144;
                    break;
                }
                // Every tag without a case reaches this branch: fields 5 to 15, 32 to 34 and 65 to
                // 238, any field above 255, and any other value for a known field number, such as
                // 8 for field 1. A true result from input.b keeps the loop reading; a false result
                // returns the builder as it stands.
                default:
                    if (input.b(tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Factory for an empty builder, with every bit clear and every field at its default instance.
     */
    static RecordBuilder create() {
        return new RecordBuilder();
    }

    // Returns a new builder holding a copy of this builder's current state.
    private RecordBuilder copyBuilder() {
        // The target starts with all three masks at 0, which decides which branch each field below
        // takes.
        RecordBuilder recordBuilder = new RecordBuilder();
        // The copy reads from this Config snapshot's fields and presence bits, not from this
        // builder's own fields.
        Config buildPartial = buildPartial();
        // When the snapshot is the default Config instance by reference, the whole copy is skipped
        // and recordBuilder stays empty.
        if (buildPartial != Config.getDefaultInstance()) {
            // Per-field step repeated for all 67 fields: because recordBuilder's bits all start at
            // 0, the first branch is taken for each present field and the snapshot's reference is
            // stored as is. The mergeFrom branch would run only if the target bit were already set
            // on a non-default value.
            if ((buildPartial.presenceBits1 & 1) == 1) {
                DisplayConfig displayConfig = buildPartial.deviceInfo_;
                if ((recordBuilder.bitField0 & 1) != 1 || recordBuilder.configInfo == DisplayConfig.getDefaultInstance()) {
                    recordBuilder.configInfo = displayConfig;
                } else {
                    recordBuilder.configInfo = DisplayConfig.newBuilder(recordBuilder.configInfo).mergeFrom(displayConfig).buildPartial();
                }
                recordBuilder.bitField0 |= 1;
            }
            // Presence of this field is read through Config.hasProfileName rather than a
            // presenceBits1 test; the value taken is titleConfig_, which buildPartial filled from
            // deviceInfo.
            if (buildPartial.hasProfileName()) {
                ActivityStatus activityStatus = buildPartial.titleConfig_;
                if ((recordBuilder.bitField0 & 2) != 2 || recordBuilder.deviceInfo == ActivityStatus.getDefaultInstance()) {
                    recordBuilder.deviceInfo = activityStatus;
                } else {
                    recordBuilder.deviceInfo = ActivityStatus.newBuilder(recordBuilder.deviceInfo).mergeFrom(activityStatus).buildPartial();
                }
                recordBuilder.bitField0 |= 2;
            }
            // hasHardwareInfo guards hardwareInfo_, which buildPartial filled from networkInfo;
            // this copy then lands back in networkInfo.
            if (buildPartial.hasHardwareInfo()) {
                CallCode callCode = buildPartial.hardwareInfo_;
                if ((recordBuilder.bitField0 & 4) != 4 || recordBuilder.networkInfo == CallCode.getDefaultInstance()) {
                    recordBuilder.networkInfo = callCode;
                } else {
                    recordBuilder.networkInfo = CallCode.newBuilder(recordBuilder.networkInfo).mergeFrom(callCode).buildPartial();
                }
                recordBuilder.bitField0 |= 4;
            }
            if ((buildPartial.presenceBits1 & 8) == 8) {
                ResetMessage resetMessage = buildPartial.modelInfo_;
                if ((recordBuilder.bitField0 & 8) != 8 || recordBuilder.sensorInfo == ResetMessage.getDefaultInstance()) {
                    recordBuilder.sensorInfo = resetMessage;
                } else {
                    recordBuilder.sensorInfo = ResetMessage.newBuilder(recordBuilder.sensorInfo).mergeFrom(resetMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 8;
            }
            if ((buildPartial.presenceBits1 & 16) == 16) {
                SessionInfo sessionInfo = buildPartial.serialInfo_;
                if ((recordBuilder.bitField0 & 16) != 16 || recordBuilder.batteryInfo == SessionInfo.getDefaultInstance()) {
                    recordBuilder.batteryInfo = sessionInfo;
                } else {
                    recordBuilder.batteryInfo = SessionInfo.newBuilder(recordBuilder.batteryInfo).mergeFrom(sessionInfo).buildPartial();
                }
                recordBuilder.bitField0 |= 16;
            }
            // hasBuildInfo guards Config.buildInfo, the value buildPartial took from displayInfo.
            if (buildPartial.hasBuildInfo()) {
                PressMessage pressMessage = buildPartial.buildInfo;
                if ((recordBuilder.bitField0 & 32) != 32 || recordBuilder.displayInfo == PressMessage.getDefaultInstance()) {
                    recordBuilder.displayInfo = pressMessage;
                } else {
                    recordBuilder.displayInfo = PressMessage.newBuilder(recordBuilder.displayInfo).mergeFrom(pressMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 32;
            }
            if (buildPartial.hasRegionInfo()) {
                CallRange callRange = buildPartial.regionInfo_;
                if ((recordBuilder.bitField0 & 64) != 64 || recordBuilder.audioInfo == CallRange.getDefaultInstance()) {
                    recordBuilder.audioInfo = callRange;
                } else {
                    recordBuilder.audioInfo = CallRange.newBuilder(recordBuilder.audioInfo).mergeFrom(callRange).buildPartial();
                }
                recordBuilder.bitField0 |= 64;
            }
            if (buildPartial.hasCarrierInfo()) {
                CallDuration callDuration = buildPartial.carrierInfo_;
                if ((recordBuilder.bitField0 & 128) != 128 || recordBuilder.cameraInfo == CallDuration.getDefaultInstance()) {
                    recordBuilder.cameraInfo = callDuration;
                } else {
                    recordBuilder.cameraInfo = CallDuration.newBuilder(recordBuilder.cameraInfo).mergeFrom(callDuration).buildPartial();
                }
                recordBuilder.bitField0 |= 128;
            }
            // hasTheme guards Config.theme, which came from storageInfo and returns to it.
            if (buildPartial.hasTheme()) {
                StatusReport statusReport = buildPartial.theme;
                if ((recordBuilder.bitField0 & 256) != 256 || recordBuilder.storageInfo == StatusReport.getDefaultInstance()) {
                    recordBuilder.storageInfo = statusReport;
                } else {
                    recordBuilder.storageInfo = StatusReport.newBuilder(recordBuilder.storageInfo).mergeFrom(statusReport).buildPartial();
                }
                recordBuilder.bitField0 |= 256;
            }
            // hasLocaleInfo guards localeInfo_, which buildPartial filled from the public appList.
            if (buildPartial.hasLocaleInfo()) {
                Empty2 empty2 = buildPartial.localeInfo_;
                if ((recordBuilder.bitField0 & 512) != 512 || recordBuilder.appList == Empty2.getDefaultInstance()) {
                    recordBuilder.appList = empty2;
                } else {
                    Empty2.newBuilder(recordBuilder.appList).mergeFrom(empty2);
                    recordBuilder.appList = EmptyBuilder2.buildPartial();
                }
                recordBuilder.bitField0 |= 512;
            }
            if (buildPartial.hasOptions()) {
                PageFlags pageFlags = buildPartial.options;
                if ((recordBuilder.bitField0 & 1024) != 1024 || recordBuilder.powerInfo == PageFlags.getDefaultInstance()) {
                    recordBuilder.powerInfo = pageFlags;
                } else {
                    recordBuilder.powerInfo = PageFlags.newBuilder(recordBuilder.powerInfo).mergeFrom(pageFlags).buildPartial();
                }
                recordBuilder.bitField0 |= 1024;
            }
            if (buildPartial.hasLanguageInfo()) {
                DeviceInfo deviceInfo = buildPartial.languageInfo;
                if ((recordBuilder.bitField0 & 2048) != 2048 || recordBuilder.thermalInfo == DeviceInfo.getDefaultInstance()) {
                    recordBuilder.thermalInfo = deviceInfo;
                } else {
                    recordBuilder.thermalInfo = DeviceInfo.newBuilder(recordBuilder.thermalInfo).mergeFrom(deviceInfo).buildPartial();
                }
                recordBuilder.bitField0 |= 2048;
            }
            if ((buildPartial.presenceBits1 & 4096) == 4096) {
                Ping3 ping3 = buildPartial.timeInfo_;
                if ((recordBuilder.bitField0 & 4096) != 4096 || recordBuilder.radioInfo == Ping3.getDefaultInstance()) {
                    recordBuilder.radioInfo = ping3;
                } else {
                    Ping3.newBuilder(recordBuilder.radioInfo).mergeFrom(ping3);
                    recordBuilder.radioInfo = EmptyRequestBuilder.buildPartial();
                }
                recordBuilder.bitField0 |= 4096;
            }
            if (buildPartial.hasInputInfo()) {
                Progress progress = buildPartial.inputInfo_;
                if ((recordBuilder.bitField0 & 8192) != 8192 || recordBuilder.inputInfo == Progress.getDefaultInstance()) {
                    recordBuilder.inputInfo = progress;
                } else {
                    recordBuilder.inputInfo = Progress.newBuilder(recordBuilder.inputInfo).mergeFrom(progress).buildPartial();
                }
                recordBuilder.bitField0 |= 8192;
            }
            // Config.displayInfo goes back into bluetoothInfo, not into the displayInfo field of
            // this builder.
            if (buildPartial.hasDisplayInfo()) {
                Settings2 settings2 = buildPartial.displayInfo;
                if ((recordBuilder.bitField0 & 16384) != 16384 || recordBuilder.bluetoothInfo == Settings2.getDefaultInstance()) {
                    recordBuilder.bluetoothInfo = settings2;
                } else {
                    recordBuilder.bluetoothInfo = Settings2.newBuilder(recordBuilder.bluetoothInfo).mergeFrom(settings2).buildPartial();
                }
                recordBuilder.bitField0 |= 16384;
            }
            if ((buildPartial.presenceBits1 & 32768) == 32768) {
                // The local named storageInfo holds a DndMessage and ends up in gpsInfo, not in
                // the storageInfo field.
                DndMessage storageInfo = buildPartial.audioInfo_;
                if ((recordBuilder.bitField0 & 32768) != 32768 || recordBuilder.gpsInfo == DndMessage.getDefaultInstance()) {
                    recordBuilder.gpsInfo = storageInfo;
                } else {
                    recordBuilder.gpsInfo = DndMessage.newBuilder(recordBuilder.gpsInfo).mergeFrom(storageInfo).buildPartial();
                }
                recordBuilder.bitField0 |= 32768;
            }
            if ((buildPartial.presenceBits1 & 65536) == 65536) {
                // Config.radioInfo comes back into usbInfo; radioInfo in this builder is filled
                // from timeInfo_ above.
                SettingsMessage usbInfo = buildPartial.radioInfo;
                if ((recordBuilder.bitField0 & 65536) != 65536 || recordBuilder.usbInfo == SettingsMessage.getDefaultInstance()) {
                    recordBuilder.usbInfo = usbInfo;
                } else {
                    recordBuilder.usbInfo = SettingsMessage.newBuilder(recordBuilder.usbInfo).mergeFrom(usbInfo).buildPartial();
                }
                recordBuilder.bitField0 |= 65536;
            }
            if ((buildPartial.presenceBits1 & 131072) == 131072) {
                ValueMessage valueMessage = buildPartial.cameraInfo_;
                if ((recordBuilder.bitField0 & 131072) != 131072 || recordBuilder.processInfo == ValueMessage.getDefaultInstance()) {
                    recordBuilder.processInfo = valueMessage;
                } else {
                    recordBuilder.processInfo = ValueMessage.newBuilder(recordBuilder.processInfo).mergeFrom(valueMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 131072;
            }
            if (buildPartial.hasStorageInfo()) {
                Flag flag = buildPartial.storageInfo_;
                if ((recordBuilder.bitField0 & 262144) != 262144 || recordBuilder.memoryInfo == Flag.getDefaultInstance()) {
                    recordBuilder.memoryInfo = flag;
                } else {
                    recordBuilder.memoryInfo = Flag.newBuilder(recordBuilder.memoryInfo).mergeFrom(flag).buildPartial();
                }
                recordBuilder.bitField0 |= 262144;
            }
            if (buildPartial.hasMemoryInfo()) {
                LockMessage lockMessage = buildPartial.memoryInfo_;
                if ((recordBuilder.bitField0 & 524288) != 524288 || recordBuilder.cpuInfo == LockMessage.getDefaultInstance()) {
                    recordBuilder.cpuInfo = lockMessage;
                } else {
                    recordBuilder.cpuInfo = LockMessage.newBuilder(recordBuilder.cpuInfo).mergeFrom(lockMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 524288;
            }
            if ((buildPartial.presenceBits1 & 1048576) == 1048576) {
                CallStateMessage callStateMessage = buildPartial.bootInfo_;
                if ((recordBuilder.bitField0 & 1048576) != 1048576 || recordBuilder.eventInfo == CallStateMessage.getDefaultInstance()) {
                    recordBuilder.eventInfo = callStateMessage;
                } else {
                    recordBuilder.eventInfo = CallStateMessage.newBuilder(recordBuilder.eventInfo).mergeFrom(callStateMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 1048576;
            }
            if ((buildPartial.presenceBits1 & 2097152) == 2097152) {
                PlayerConfig playerConfig = buildPartial.updateInfo_;
                if ((recordBuilder.bitField0 & 2097152) != 2097152 || recordBuilder.accountInfo == PlayerConfig.getDefaultInstance()) {
                    recordBuilder.accountInfo = playerConfig;
                } else {
                    recordBuilder.accountInfo = PlayerConfig.newBuilder(recordBuilder.accountInfo).mergeFrom(playerConfig).buildPartial();
                }
                recordBuilder.bitField0 |= 2097152;
            }
            // hasLicenseInfo guards licenseInfo_, which returns to the public systemInfo field.
            if (buildPartial.hasLicenseInfo()) {
                IdList idList = buildPartial.licenseInfo_;
                if ((recordBuilder.bitField0 & 4194304) != 4194304 || recordBuilder.systemInfo == IdList.getDefaultInstance()) {
                    recordBuilder.systemInfo = idList;
                } else {
                    recordBuilder.systemInfo = IdList.newBuilder(recordBuilder.systemInfo).mergeFrom(idList).buildPartial();
                }
                recordBuilder.bitField0 |= 4194304;
            }
            if ((buildPartial.presenceBits1 & 8388608) == 8388608) {
                Ping ping = buildPartial.displayConfig_;
                if ((recordBuilder.bitField0 & 8388608) != 8388608 || recordBuilder.sessionInfo == Ping.getDefaultInstance()) {
                    recordBuilder.sessionInfo = ping;
                } else {
                    Ping.newBuilder(recordBuilder.sessionInfo).mergeFrom(ping);
                    recordBuilder.sessionInfo = PingBuilder.buildPartial();
                }
                recordBuilder.bitField0 |= 8388608;
            }
            if ((buildPartial.presenceBits1 & 16777216) == 16777216) {
                PageList pageList = buildPartial.audioConfig_;
                if ((recordBuilder.bitField0 & 16777216) != 16777216 || recordBuilder.packageInfo == PageList.getDefaultInstance()) {
                    recordBuilder.packageInfo = pageList;
                } else {
                    recordBuilder.packageInfo = PageList.newBuilder(recordBuilder.packageInfo).mergeFrom(pageList).buildPartial();
                }
                recordBuilder.bitField0 |= 16777216;
            }
            if ((buildPartial.presenceBits1 & 33554432) == 33554432) {
                PageIndex pageIndex = buildPartial.powerConfig_;
                if ((recordBuilder.bitField0 & 33554432) != 33554432 || recordBuilder.locationInfo == PageIndex.getDefaultInstance()) {
                    recordBuilder.locationInfo = pageIndex;
                } else {
                    recordBuilder.locationInfo = PageIndex.newBuilder(recordBuilder.locationInfo).mergeFrom(pageIndex).buildPartial();
                }
                recordBuilder.bitField0 |= 33554432;
            }
            if ((buildPartial.presenceBits1 & 67108864) == 67108864) {
                PageRef pageRef = buildPartial.networkConfig_;
                if ((recordBuilder.bitField0 & 67108864) != 67108864 || recordBuilder.alarmInfo == PageRef.getDefaultInstance()) {
                    recordBuilder.alarmInfo = pageRef;
                } else {
                    recordBuilder.alarmInfo = PageRef.newBuilder(recordBuilder.alarmInfo).mergeFrom(pageRef).buildPartial();
                }
                recordBuilder.bitField0 |= 67108864;
            }
            if ((buildPartial.presenceBits1 & 134217728) == 134217728) {
                PageId pageId = buildPartial.appConfig_;
                if ((recordBuilder.bitField0 & 134217728) != 134217728 || recordBuilder.contactInfo == PageId.getDefaultInstance()) {
                    recordBuilder.contactInfo = pageId;
                } else {
                    recordBuilder.contactInfo = PageId.newBuilder(recordBuilder.contactInfo).mergeFrom(pageId).buildPartial();
                }
                recordBuilder.bitField0 |= 134217728;
            }
            if ((buildPartial.presenceBits1 & 268435456) == 268435456) {
                SensorSample sensorSample = buildPartial.sensorConfig_;
                if ((recordBuilder.bitField0 & 268435456) != 268435456 || recordBuilder.calendarInfo == SensorSample.getDefaultInstance()) {
                    recordBuilder.calendarInfo = sensorSample;
                } else {
                    recordBuilder.calendarInfo = SensorSample.newBuilder(recordBuilder.calendarInfo).mergeFrom(sensorSample).buildPartial();
                }
                recordBuilder.bitField0 |= 268435456;
            }
            // hasGestureConfig guards gestureConfig, which returns to mediaInfo.
            if (buildPartial.hasGestureConfig()) {
                KeyEventMessage keyEventMessage = buildPartial.gestureConfig;
                if ((recordBuilder.bitField0 & 536870912) != 536870912 || recordBuilder.mediaInfo == KeyEventMessage.getDefaultInstance()) {
                    recordBuilder.mediaInfo = keyEventMessage;
                } else {
                    recordBuilder.mediaInfo = KeyEventMessage.newBuilder(recordBuilder.mediaInfo).mergeFrom(keyEventMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 536870912;
            }
            if (buildPartial.hasBrightnessConfig()) {
                IdListMessage idListMessage = buildPartial.brightnessConfig_;
                if ((recordBuilder.bitField0 & 1073741824) != 1073741824 || recordBuilder.telephonyInfo == IdListMessage.getDefaultInstance()) {
                    recordBuilder.telephonyInfo = idListMessage;
                } else {
                    recordBuilder.telephonyInfo = IdListMessage.newBuilder(recordBuilder.telephonyInfo).mergeFrom(idListMessage).buildPartial();
                }
                recordBuilder.bitField0 |= 1073741824;
            }
            // hasTouchConfig guards touchConfig, the value behind the sign bit of bitField0.
            if (buildPartial.hasTouchConfig()) {
                CallStatus callStatus = buildPartial.touchConfig;
                if ((recordBuilder.bitField0 & Integer.MIN_VALUE) != Integer.MIN_VALUE || recordBuilder.callStatus == CallStatus.getDefaultInstance()) {
                    recordBuilder.callStatus = callStatus;
                } else {
                    recordBuilder.callStatus = CallStatus.newBuilder(recordBuilder.callStatus).mergeFrom(callStatus).buildPartial();
                }
                recordBuilder.bitField0 |= Integer.MIN_VALUE;
            }
            // From here the snapshot's presenceBits2 feeds bitField1 bit for bit, starting with
            // bit 1 << 0 for keyInfo.
            if ((buildPartial.presenceBits2 & 1) == 1) {
                SampleMessageBuilder sampleMessageBuilder = buildPartial.ledConfig_;
                if ((recordBuilder.bitField1 & 1) != 1 || recordBuilder.keyInfo == SampleMessageBuilder.getDefaultInstance()) {
                    recordBuilder.keyInfo = sampleMessageBuilder;
                } else {
                    recordBuilder.keyInfo = SampleMessageBuilder.newBuilder(recordBuilder.keyInfo).mergeFrom(sampleMessageBuilder).buildPartial();
                }
                recordBuilder.bitField1 |= 1;
            }
            if (buildPartial.hasBacklightConfig()) {
                CallEvent callEvent = buildPartial.backlightConfig_;
                if ((recordBuilder.bitField1 & 2) != 2 || recordBuilder.logInfo == CallEvent.getDefaultInstance()) {
                    recordBuilder.logInfo = callEvent;
                } else {
                    recordBuilder.logInfo = CallEvent.newBuilder(recordBuilder.logInfo).mergeFrom(callEvent).buildPartial();
                }
                recordBuilder.bitField1 |= 2;
            }
            if ((buildPartial.presenceBits2 & 4) == 4) {
                ToggleStateMessage toggleStateMessage = buildPartial.vibrationConfig_;
                if ((recordBuilder.bitField1 & 4) != 4 || recordBuilder.crashInfo == ToggleStateMessage.getDefaultInstance()) {
                    recordBuilder.crashInfo = toggleStateMessage;
                } else {
                    recordBuilder.crashInfo = ToggleStateMessage.newBuilder(recordBuilder.crashInfo).mergeFrom(toggleStateMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 4;
            }
            if ((buildPartial.presenceBits2 & 8) == 8) {
                Ping2 ping2 = buildPartial.scheduleConfig_;
                if ((recordBuilder.bitField1 & 8) != 8 || recordBuilder.usageInfo == Ping2.getDefaultInstance()) {
                    recordBuilder.usageInfo = ping2;
                } else {
                    Ping2.newBuilder(recordBuilder.usageInfo).mergeFrom(ping2);
                    recordBuilder.usageInfo = PingBuilder2.buildPartial();
                }
                recordBuilder.bitField1 |= 8;
            }
            if (buildPartial.hasWakeConfig()) {
                CountMessage countMessage = buildPartial.wakeConfig;
                if ((recordBuilder.bitField1 & 16) != 16 || recordBuilder.sensorLog == CountMessage.getDefaultInstance()) {
                    recordBuilder.sensorLog = countMessage;
                } else {
                    recordBuilder.sensorLog = CountMessage.newBuilder(recordBuilder.sensorLog).mergeFrom(countMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 16;
            }
            if ((buildPartial.presenceBits2 & 32) == 32) {
                CounterSnapshot counterSnapshot = buildPartial.lockConfig_;
                if ((recordBuilder.bitField1 & 32) != 32 || recordBuilder.userInfo == CounterSnapshot.getDefaultInstance()) {
                    recordBuilder.userInfo = counterSnapshot;
                } else {
                    recordBuilder.userInfo = CounterSnapshot.newBuilder(recordBuilder.userInfo).mergeFrom(counterSnapshot).buildPartial();
                }
                recordBuilder.bitField1 |= 32;
            }
            if (buildPartial.hasCodecConfig()) {
                AlarmAction alarmAction = buildPartial.codecConfig_;
                if ((recordBuilder.bitField1 & 64) != 64 || recordBuilder.backupInfo == AlarmAction.getDefaultInstance()) {
                    recordBuilder.backupInfo = alarmAction;
                } else {
                    recordBuilder.backupInfo = AlarmAction.newBuilder(recordBuilder.backupInfo).mergeFrom(alarmAction).buildPartial();
                }
                recordBuilder.bitField1 |= 64;
            }
            if ((buildPartial.presenceBits2 & 128) == 128) {
                Label2 label2 = buildPartial.dataConfig_;
                if ((recordBuilder.bitField1 & 128) != 128 || recordBuilder.restoreInfo == Label2.getDefaultInstance()) {
                    recordBuilder.restoreInfo = label2;
                } else {
                    recordBuilder.restoreInfo = Label2.newBuilder(recordBuilder.restoreInfo).mergeFrom(label2).buildPartial();
                }
                recordBuilder.bitField1 |= 128;
            }
            // hasHapticConfig guards Config.callError, the value buildPartial took from callError.
            if (buildPartial.hasHapticConfig()) {
                CallError callError = buildPartial.callError;
                if ((recordBuilder.bitField1 & 256) != 256 || recordBuilder.callError == CallError.getDefaultInstance()) {
                    recordBuilder.callError = callError;
                } else {
                    recordBuilder.callError = CallError.newBuilder(recordBuilder.callError).mergeFrom(callError).buildPartial();
                }
                recordBuilder.bitField1 |= 256;
            }
            if (buildPartial.hasCallConfig()) {
                RingingActionMessage ringingActionMessage = buildPartial.callConfig;
                if ((recordBuilder.bitField1 & 512) != 512 || recordBuilder.uploadInfo == RingingActionMessage.getDefaultInstance()) {
                    recordBuilder.uploadInfo = ringingActionMessage;
                } else {
                    recordBuilder.uploadInfo = RingingActionMessage.newBuilder(recordBuilder.uploadInfo).mergeFrom(ringingActionMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 512;
            }
            if ((buildPartial.presenceBits2 & 1024) == 1024) {
                StatusMessage statusMessage = buildPartial.keyConfig_;
                if ((recordBuilder.bitField1 & 1024) != 1024 || recordBuilder.downloadInfo == StatusMessage.getDefaultInstance()) {
                    recordBuilder.downloadInfo = statusMessage;
                } else {
                    recordBuilder.downloadInfo = StatusMessage.newBuilder(recordBuilder.downloadInfo).mergeFrom(statusMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 1024;
            }
            if ((buildPartial.presenceBits2 & 2048) == 2048) {
                StaminaMessage staminaMessage = buildPartial.cameraConfig_;
                if ((recordBuilder.bitField1 & 2048) != 2048 || recordBuilder.syncInfo == StaminaMessage.getDefaultInstance()) {
                    recordBuilder.syncInfo = staminaMessage;
                } else {
                    recordBuilder.syncInfo = StaminaMessage.newBuilder(recordBuilder.syncInfo).mergeFrom(staminaMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 2048;
            }
            if ((buildPartial.presenceBits2 & 4096) == 4096) {
                Payload2 payload2 = buildPartial.mediaConfig_;
                if ((recordBuilder.bitField1 & 4096) != 4096 || recordBuilder.pushInfo == Payload2.getDefaultInstance()) {
                    recordBuilder.pushInfo = payload2;
                } else {
                    recordBuilder.pushInfo = Payload2.newBuilder(recordBuilder.pushInfo).mergeFrom(payload2).buildPartial();
                }
                recordBuilder.bitField1 |= 4096;
            }
            if ((buildPartial.presenceBits2 & 8192) == 8192) {
                ItemList itemList = buildPartial.sleepConfig_;
                if ((recordBuilder.bitField1 & 8192) != 8192 || recordBuilder.notifyInfo == ItemList.getDefaultInstance()) {
                    recordBuilder.notifyInfo = itemList;
                } else {
                    recordBuilder.notifyInfo = ItemList.newBuilder(recordBuilder.notifyInfo).mergeFrom(itemList).buildPartial();
                }
                recordBuilder.bitField1 |= 8192;
            }
            if ((buildPartial.presenceBits2 & 16384) == 16384) {
                EmptyMessage emptyMessage = buildPartial.rotationConfig_;
                if ((recordBuilder.bitField1 & 16384) != 16384 || recordBuilder.scheduleInfo == EmptyMessage.getDefaultInstance()) {
                    recordBuilder.scheduleInfo = emptyMessage;
                } else {
                    EmptyMessage.newBuilder(recordBuilder.scheduleInfo).mergeFrom(emptyMessage);
                    recordBuilder.scheduleInfo = EmptyMessageBuilder.buildPartial();
                }
                recordBuilder.bitField1 |= 16384;
            }
            if ((buildPartial.presenceBits2 & 32768) == 32768) {
                FlagMessage flagMessage = buildPartial.proximityConfig_;
                if ((recordBuilder.bitField1 & 32768) != 32768 || recordBuilder.permissionInfo == FlagMessage.getDefaultInstance()) {
                    recordBuilder.permissionInfo = flagMessage;
                } else {
                    recordBuilder.permissionInfo = FlagMessage.newBuilder(recordBuilder.permissionInfo).mergeFrom(flagMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 32768;
            }
            if ((buildPartial.presenceBits2 & 65536) == 65536) {
                RangeMessage rangeMessage = buildPartial.logConfig_;
                if ((recordBuilder.bitField1 & 65536) != 65536 || recordBuilder.certInfo == RangeMessage.getDefaultInstance()) {
                    recordBuilder.certInfo = rangeMessage;
                } else {
                    recordBuilder.certInfo = RangeMessage.newBuilder(recordBuilder.certInfo).mergeFrom(rangeMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 65536;
            }
            // hasDebugConfig guards debugConfig_, which buildPartial took from profileInfo at bit
            // 1 << 17.
            if (buildPartial.hasDebugConfig()) {
                PageState pageState = buildPartial.debugConfig_;
                if ((recordBuilder.bitField1 & 131072) != 131072 || recordBuilder.profileInfo == PageState.getDefaultInstance()) {
                    recordBuilder.profileInfo = pageState;
                } else {
                    recordBuilder.profileInfo = PageState.newBuilder(recordBuilder.profileInfo).mergeFrom(pageState).buildPartial();
                }
                recordBuilder.bitField1 |= 131072;
            }
            if ((buildPartial.presenceBits2 & 262144) == 262144) {
                GestureEvent gestureEvent = buildPartial.tetherConfig_;
                if ((recordBuilder.bitField1 & 262144) != 262144 || recordBuilder.debugInfo == GestureEvent.getDefaultInstance()) {
                    recordBuilder.debugInfo = gestureEvent;
                } else {
                    recordBuilder.debugInfo = GestureEvent.newBuilder(recordBuilder.debugInfo).mergeFrom(gestureEvent).buildPartial();
                }
                recordBuilder.bitField1 |= 262144;
            }
            if ((buildPartial.presenceBits2 & 524288) == 524288) {
                KeyPressEvent keyPressEvent = buildPartial.dialerConfig_;
                if ((recordBuilder.bitField1 & 524288) != 524288 || recordBuilder.healthInfo == KeyPressEvent.getDefaultInstance()) {
                    recordBuilder.healthInfo = keyPressEvent;
                } else {
                    recordBuilder.healthInfo = KeyPressEvent.newBuilder(recordBuilder.healthInfo).mergeFrom(keyPressEvent).buildPartial();
                }
                recordBuilder.bitField1 |= 524288;
            }
            if ((buildPartial.presenceBits2 & 1048576) == 1048576) {
                Ack ack = buildPartial.screenConfig_;
                if ((recordBuilder.bitField1 & 1048576) != 1048576 || recordBuilder.diagnosticInfo == Ack.getDefaultInstance()) {
                    recordBuilder.diagnosticInfo = ack;
                } else {
                    Ack.newBuilder(recordBuilder.diagnosticInfo).mergeFrom(ack);
                    recordBuilder.diagnosticInfo = AckBuilder.buildPartial();
                }
                recordBuilder.bitField1 |= 1048576;
            }
            if ((buildPartial.presenceBits2 & 2097152) == 2097152) {
                Payload payload = buildPartial.soundConfig_;
                if ((recordBuilder.bitField1 & 2097152) != 2097152 || recordBuilder.errorInfo == Payload.getDefaultInstance()) {
                    recordBuilder.errorInfo = payload;
                } else {
                    recordBuilder.errorInfo = Payload.newBuilder(recordBuilder.errorInfo).mergeFrom(payload).buildPartial();
                }
                recordBuilder.bitField1 |= 2097152;
            }
            if ((buildPartial.presenceBits2 & 4194304) == 4194304) {
                Labeled labeled = buildPartial.powerSaveConfig_;
                if ((recordBuilder.bitField1 & 4194304) != 4194304 || recordBuilder.warningInfo == Labeled.getDefaultInstance()) {
                    recordBuilder.warningInfo = labeled;
                } else {
                    recordBuilder.warningInfo = Labeled.newBuilder(recordBuilder.warningInfo).mergeFrom(labeled).buildPartial();
                }
                recordBuilder.bitField1 |= 4194304;
            }
            // hasGpsConfig guards gpsConfig_, which goes back to traceInfo at bit 1 << 23 of
            // bitField1.
            if (buildPartial.hasGpsConfig()) {
                Result result = buildPartial.gpsConfig_;
                if ((recordBuilder.bitField1 & 8388608) != 8388608 || recordBuilder.traceInfo == Result.getDefaultInstance()) {
                    recordBuilder.traceInfo = result;
                } else {
                    recordBuilder.traceInfo = Result.newBuilder(recordBuilder.traceInfo).mergeFrom(result).buildPartial();
                }
                recordBuilder.bitField1 |= 8388608;
            }
            if ((buildPartial.presenceBits2 & 16777216) == 16777216) {
                SizeMessage sizeMessage = buildPartial.bluetoothConfig_;
                if ((recordBuilder.bitField1 & 16777216) != 16777216 || recordBuilder.statsInfo == SizeMessage.getDefaultInstance()) {
                    recordBuilder.statsInfo = sizeMessage;
                } else {
                    recordBuilder.statsInfo = SizeMessage.newBuilder(recordBuilder.statsInfo).mergeFrom(sizeMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 16777216;
            }
            if ((buildPartial.presenceBits2 & 33554432) == 33554432) {
                EmptyMessage2 emptyMessage2 = buildPartial.wifiConfig_;
                if ((recordBuilder.bitField1 & 33554432) != 33554432 || recordBuilder.metricInfo == EmptyMessage2.getDefaultInstance()) {
                    recordBuilder.metricInfo = emptyMessage2;
                } else {
                    EmptyMessage2.newBuilder(recordBuilder.metricInfo).mergeFrom(emptyMessage2);
                    recordBuilder.metricInfo = EmptyMessageBuilder2.buildPartial();
                }
                recordBuilder.bitField1 |= 33554432;
            }
            if ((buildPartial.presenceBits2 & 67108864) == 67108864) {
                StepCountEvent stepCountEvent = buildPartial.usbConfig;
                if ((recordBuilder.bitField1 & 67108864) != 67108864 || recordBuilder.counterInfo == StepCountEvent.getDefaultInstance()) {
                    recordBuilder.counterInfo = stepCountEvent;
                } else {
                    recordBuilder.counterInfo = StepCountEvent.newBuilder(recordBuilder.counterInfo).mergeFrom(stepCountEvent).buildPartial();
                }
                recordBuilder.bitField1 |= 67108864;
            }
            if ((buildPartial.presenceBits2 & 134217728) == 134217728) {
                EmptyResponse emptyResponse = buildPartial.nfcConfig_;
                if ((recordBuilder.bitField1 & 134217728) != 134217728 || recordBuilder.timerInfo == EmptyResponse.getDefaultInstance()) {
                    recordBuilder.timerInfo = emptyResponse;
                } else {
                    EmptyResponse.newBuilder(recordBuilder.timerInfo).mergeFrom(emptyResponse);
                    recordBuilder.timerInfo = EmptyResponseBuilder.buildPartial();
                }
                recordBuilder.bitField1 |= 134217728;
            }
            // hasSdCardConfig guards sdCardConfig_, which goes back to historyInfo at bit 1 << 28.
            if (buildPartial.hasSdCardConfig()) {
                Empty empty = buildPartial.sdCardConfig_;
                if ((recordBuilder.bitField1 & 268435456) != 268435456 || recordBuilder.historyInfo == Empty.getDefaultInstance()) {
                    recordBuilder.historyInfo = empty;
                } else {
                    Empty.newBuilder(recordBuilder.historyInfo).mergeFrom(empty);
                    recordBuilder.historyInfo = EmptyBuilder.buildPartial();
                }
                recordBuilder.bitField1 |= 268435456;
            }
            if (buildPartial.hasBatteryConfig()) {
                Label label = buildPartial.batteryConfig_;
                if ((recordBuilder.bitField1 & 536870912) != 536870912 || recordBuilder.cacheInfo == Label.getDefaultInstance()) {
                    recordBuilder.cacheInfo = label;
                } else {
                    recordBuilder.cacheInfo = Label.newBuilder(recordBuilder.cacheInfo).mergeFrom(label).buildPartial();
                }
                recordBuilder.bitField1 |= 536870912;
            }
            if ((buildPartial.presenceBits2 & 1073741824) == 1073741824) {
                PayloadMessage payloadMessage = buildPartial.languageConfig;
                if ((recordBuilder.bitField1 & 1073741824) != 1073741824 || recordBuilder.queueInfo == PayloadMessage.getDefaultInstance()) {
                    recordBuilder.queueInfo = payloadMessage;
                } else {
                    recordBuilder.queueInfo = PayloadMessage.newBuilder(recordBuilder.queueInfo).mergeFrom(payloadMessage).buildPartial();
                }
                recordBuilder.bitField1 |= 1073741824;
            }
            if ((buildPartial.presenceBits2 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                ResultMessage resultMessage = buildPartial.timeZoneConfig_;
                if ((recordBuilder.bitField1 & Integer.MIN_VALUE) != Integer.MIN_VALUE || recordBuilder.stateInfo == ResultMessage.getDefaultInstance()) {
                    recordBuilder.stateInfo = resultMessage;
                } else {
                    recordBuilder.stateInfo = ResultMessage.newBuilder(recordBuilder.stateInfo).mergeFrom(resultMessage).buildPartial();
                }
                recordBuilder.bitField1 |= Integer.MIN_VALUE;
            }
            // presenceBits3 carries only bits 1, 2 and 4, matching the three bitField2 fields.
            if ((buildPartial.presenceBits3 & 1) == 1) {
                EmptyMessage3 emptyMessage3 = buildPartial.dateConfig_;
                if ((recordBuilder.bitField2 & 1) != 1 || recordBuilder.settingsInfo == EmptyMessage3.getDefaultInstance()) {
                    recordBuilder.settingsInfo = emptyMessage3;
                } else {
                    EmptyMessage3.newBuilder(recordBuilder.settingsInfo).mergeFrom(emptyMessage3);
                    recordBuilder.settingsInfo = EmptyMessageBuilder3.buildPartial();
                }
                recordBuilder.bitField2 |= 1;
            }
            if ((buildPartial.presenceBits3 & 2) == 2) {
                EntryList entryList = buildPartial.fontConfig_;
                if ((recordBuilder.bitField2 & 2) != 2 || recordBuilder.optionInfo == EntryList.getDefaultInstance()) {
                    recordBuilder.optionInfo = entryList;
                } else {
                    recordBuilder.optionInfo = EntryList.newBuilder(recordBuilder.optionInfo).mergeFrom(entryList).buildPartial();
                }
                recordBuilder.bitField2 |= 2;
            }
            if ((buildPartial.presenceBits3 & 4) == 4) {
                ToggleMessage toggleMessage = buildPartial.accountConfig_;
                if ((recordBuilder.bitField2 & 4) != 4 || recordBuilder.extraInfo == ToggleMessage.getDefaultInstance()) {
                    recordBuilder.extraInfo = toggleMessage;
                } else {
                    recordBuilder.extraInfo = ToggleMessage.newBuilder(recordBuilder.extraInfo).mergeFrom(toggleMessage).buildPartial();
                }
                recordBuilder.bitField2 |= 4;
            }
        }
        // Fields the snapshot did not mark present keep their default instances and clear bits in
        // the copy.
        return recordBuilder;
    }

    /**
     * Builds a Config with no required-field check. All 67 references are assigned whether or not
     * their bit is set, so an absent field passes its default instance along; presence reaches
     * Config only through the three masks.
     */
    public final Config buildPartial() {
        // A new Config on every call, so two calls give distinct objects that share the same
        // sub-message references.
        Config result = new Config('\0');
        int fromBitField0 = this.bitField0;
        int fromBitField1 = this.bitField1;
        int fromBitField2 = this.bitField2;
        // The masks are rebuilt one bit at a time. Every one of the 32 bits of bitField0 and
        // bitField1 is tested, so presenceBits1 ends equal to bitField0 and presenceBits2 to
        // bitField1, while presenceBits3 equals bitField2 & 7. Example: bitField2 = 5 gives
        // presenceBits3 = 5, marking dateConfig_ and accountConfig_ present.
        int toBitField0 = 0;
        int toBitField1 = 0;
        int toBitField2 = 0;
        if ((fromBitField0 & 1) == 1) {
            toBitField0 |= 1;
        }
        // The reference is assigned even when bit 1 is clear; only the bit decides presence.
        result.deviceInfo_ = this.configInfo;
        if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
        }
        result.titleConfig_ = this.deviceInfo;
        if ((fromBitField0 & 4) == 4) {
            toBitField0 |= 4;
        }
        result.hardwareInfo_ = this.networkInfo;
        if ((fromBitField0 & 8) == 8) {
            toBitField0 |= 8;
        }
        result.modelInfo_ = this.sensorInfo;
        if ((fromBitField0 & 16) == 16) {
            toBitField0 |= 16;
        }
        result.serialInfo_ = this.batteryInfo;
        if ((fromBitField0 & 32) == 32) {
            toBitField0 |= 32;
        }
        result.buildInfo = this.displayInfo;
        if ((fromBitField0 & 64) == 64) {
            toBitField0 |= 64;
        }
        result.regionInfo_ = this.audioInfo;
        if ((fromBitField0 & 128) == 128) {
            toBitField0 |= 128;
        }
        result.carrierInfo_ = this.cameraInfo;
        if ((fromBitField0 & 256) == 256) {
            toBitField0 |= 256;
        }
        result.theme = this.storageInfo;
        if ((fromBitField0 & 512) == 512) {
            toBitField0 |= 512;
        }
        result.localeInfo_ = this.appList;
        if ((fromBitField0 & 1024) == 1024) {
            toBitField0 |= 1024;
        }
        result.options = this.powerInfo;
        if ((fromBitField0 & 2048) == 2048) {
            toBitField0 |= 2048;
        }
        result.languageInfo = this.thermalInfo;
        if ((fromBitField0 & 4096) == 4096) {
            toBitField0 |= 4096;
        }
        result.timeInfo_ = this.radioInfo;
        if ((fromBitField0 & 8192) == 8192) {
            toBitField0 |= 8192;
        }
        result.inputInfo_ = this.inputInfo;
        if ((fromBitField0 & 16384) == 16384) {
            toBitField0 |= 16384;
        }
        result.displayInfo = this.bluetoothInfo;
        if ((fromBitField0 & 32768) == 32768) {
            toBitField0 |= 32768;
        }
        result.audioInfo_ = this.gpsInfo;
        if ((fromBitField0 & 65536) == 65536) {
            toBitField0 |= 65536;
        }
        result.radioInfo = this.usbInfo;
        if ((fromBitField0 & 131072) == 131072) {
            toBitField0 |= 131072;
        }
        result.cameraInfo_ = this.processInfo;
        if ((fromBitField0 & 262144) == 262144) {
            toBitField0 |= 262144;
        }
        result.storageInfo_ = this.memoryInfo;
        if ((fromBitField0 & 524288) == 524288) {
            toBitField0 |= 524288;
        }
        result.memoryInfo_ = this.cpuInfo;
        if ((fromBitField0 & 1048576) == 1048576) {
            toBitField0 |= 1048576;
        }
        result.bootInfo_ = this.eventInfo;
        if ((fromBitField0 & 2097152) == 2097152) {
            toBitField0 |= 2097152;
        }
        result.updateInfo_ = this.accountInfo;
        if ((fromBitField0 & 4194304) == 4194304) {
            toBitField0 |= 4194304;
        }
        result.licenseInfo_ = this.systemInfo;
        if ((fromBitField0 & 8388608) == 8388608) {
            toBitField0 |= 8388608;
        }
        result.displayConfig_ = this.sessionInfo;
        if ((fromBitField0 & 16777216) == 16777216) {
            toBitField0 |= 16777216;
        }
        result.audioConfig_ = this.packageInfo;
        if ((fromBitField0 & 33554432) == 33554432) {
            toBitField0 |= 33554432;
        }
        result.powerConfig_ = this.locationInfo;
        if ((fromBitField0 & 67108864) == 67108864) {
            toBitField0 |= 67108864;
        }
        result.networkConfig_ = this.alarmInfo;
        if ((fromBitField0 & 134217728) == 134217728) {
            toBitField0 |= 134217728;
        }
        result.appConfig_ = this.contactInfo;
        if ((fromBitField0 & 268435456) == 268435456) {
            toBitField0 |= 268435456;
        }
        result.sensorConfig_ = this.calendarInfo;
        if ((fromBitField0 & 536870912) == 536870912) {
            toBitField0 |= 536870912;
        }
        result.gestureConfig = this.mediaInfo;
        if ((fromBitField0 & 1073741824) == 1073741824) {
            toBitField0 |= 1073741824;
        }
        result.brightnessConfig_ = this.telephonyInfo;
        // Sign-bit test for callStatus; the == comparison holds because the masked value is 0 or
        // Integer.MIN_VALUE.
        if ((fromBitField0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            toBitField0 |= Integer.MIN_VALUE;
        }
        result.touchConfig = this.callStatus;
        // From here bitField1 feeds toBitField1, in the same order as the fields are declared.
        if ((fromBitField1 & 1) == 1) {
            toBitField1 |= 1;
        }
        result.ledConfig_ = this.keyInfo;
        if ((fromBitField1 & 2) == 2) {
            toBitField1 |= 2;
        }
        result.backlightConfig_ = this.logInfo;
        if ((fromBitField1 & 4) == 4) {
            toBitField1 |= 4;
        }
        result.vibrationConfig_ = this.crashInfo;
        if ((fromBitField1 & 8) == 8) {
            toBitField1 |= 8;
        }
        result.scheduleConfig_ = this.usageInfo;
        if ((fromBitField1 & 16) == 16) {
            toBitField1 |= 16;
        }
        result.wakeConfig = this.sensorLog;
        if ((fromBitField1 & 32) == 32) {
            toBitField1 |= 32;
        }
        result.lockConfig_ = this.userInfo;
        if ((fromBitField1 & 64) == 64) {
            toBitField1 |= 64;
        }
        result.codecConfig_ = this.backupInfo;
        if ((fromBitField1 & 128) == 128) {
            toBitField1 |= 128;
        }
        result.dataConfig_ = this.restoreInfo;
        if ((fromBitField1 & 256) == 256) {
            toBitField1 |= 256;
        }
        result.callError = this.callError;
        if ((fromBitField1 & 512) == 512) {
            toBitField1 |= 512;
        }
        result.callConfig = this.uploadInfo;
        if ((fromBitField1 & 1024) == 1024) {
            toBitField1 |= 1024;
        }
        result.keyConfig_ = this.downloadInfo;
        if ((fromBitField1 & 2048) == 2048) {
            toBitField1 |= 2048;
        }
        result.cameraConfig_ = this.syncInfo;
        if ((fromBitField1 & 4096) == 4096) {
            toBitField1 |= 4096;
        }
        result.mediaConfig_ = this.pushInfo;
        if ((fromBitField1 & 8192) == 8192) {
            toBitField1 |= 8192;
        }
        result.sleepConfig_ = this.notifyInfo;
        if ((fromBitField1 & 16384) == 16384) {
            toBitField1 |= 16384;
        }
        result.rotationConfig_ = this.scheduleInfo;
        if ((fromBitField1 & 32768) == 32768) {
            toBitField1 |= 32768;
        }
        result.proximityConfig_ = this.permissionInfo;
        if ((fromBitField1 & 65536) == 65536) {
            toBitField1 |= 65536;
        }
        result.logConfig_ = this.certInfo;
        if ((fromBitField1 & 131072) == 131072) {
            toBitField1 |= 131072;
        }
        result.debugConfig_ = this.profileInfo;
        if ((fromBitField1 & 262144) == 262144) {
            toBitField1 |= 262144;
        }
        result.tetherConfig_ = this.debugInfo;
        if ((fromBitField1 & 524288) == 524288) {
            toBitField1 |= 524288;
        }
        result.dialerConfig_ = this.healthInfo;
        if ((fromBitField1 & 1048576) == 1048576) {
            toBitField1 |= 1048576;
        }
        result.screenConfig_ = this.diagnosticInfo;
        if ((fromBitField1 & 2097152) == 2097152) {
            toBitField1 |= 2097152;
        }
        result.soundConfig_ = this.errorInfo;
        if ((fromBitField1 & 4194304) == 4194304) {
            toBitField1 |= 4194304;
        }
        result.powerSaveConfig_ = this.warningInfo;
        if ((fromBitField1 & 8388608) == 8388608) {
            toBitField1 |= 8388608;
        }
        result.gpsConfig_ = this.traceInfo;
        if ((fromBitField1 & 16777216) == 16777216) {
            toBitField1 |= 16777216;
        }
        result.bluetoothConfig_ = this.statsInfo;
        if ((fromBitField1 & 33554432) == 33554432) {
            toBitField1 |= 33554432;
        }
        result.wifiConfig_ = this.metricInfo;
        if ((fromBitField1 & 67108864) == 67108864) {
            toBitField1 |= 67108864;
        }
        result.usbConfig = this.counterInfo;
        if ((fromBitField1 & 134217728) == 134217728) {
            toBitField1 |= 134217728;
        }
        result.nfcConfig_ = this.timerInfo;
        if ((fromBitField1 & 268435456) == 268435456) {
            toBitField1 |= 268435456;
        }
        result.sdCardConfig_ = this.historyInfo;
        if ((fromBitField1 & 536870912) == 536870912) {
            toBitField1 |= 536870912;
        }
        result.batteryConfig_ = this.cacheInfo;
        if ((fromBitField1 & 1073741824) == 1073741824) {
            toBitField1 |= 1073741824;
        }
        result.languageConfig = this.queueInfo;
        if ((fromBitField1 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            toBitField1 |= Integer.MIN_VALUE;
        }
        result.timeZoneConfig_ = this.stateInfo;
        // Last three fields, read from bitField2; bits above 4 are never copied.
        if ((fromBitField2 & 1) == 1) {
            toBitField2 |= 1;
        }
        result.dateConfig_ = this.settingsInfo;
        if ((fromBitField2 & 2) == 2) {
            toBitField2 |= 2;
        }
        result.fontConfig_ = this.optionInfo;
        if ((fromBitField2 & 4) == 4) {
            toBitField2 |= 4;
        }
        result.accountConfig_ = this.extraInfo;
        // The masks are written after all references, one assignment each.
        result.presenceBits1 = toBitField0;
        result.presenceBits2 = toBitField1;
        result.presenceBits3 = toBitField2;
        return result;
    }

    @Override
    public final com.google.c.b a() {
        // Same result as b() and clone(): a fresh builder made by copyBuilder, leaving this
        // builder unchanged.
        return copyBuilder();
    }

    @Override
    public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        // Parsing entry point; parseFields mutates this builder and returns it rather than a copy.
        return parseFields(input, extensionRegistry);
    }

    @Override
    public final com.google.c.k b() {
        // Copy entry point, identical to a() and clone().
        return copyBuilder();
    }

    @Override
    public final com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        // Second parsing entry point, identical to a(input, extensionRegistry).
        return parseFields(input, extensionRegistry);
    }

    /**
     * Unlike buildParsed, which passes a q's message text into an n, this throws the q itself when
     * isInitialized is false.
     */
    public final Config build() {
        Config result = buildPartial();
        if (!result.isInitialized()) {
            throw new com.google.c.q();
        }
        return result;
    }

    @Override
    public final Object clone() {
        // Returns a RecordBuilder typed as Object; super.clone is not called, so the copy goes
        // through buildPartial and copyBuilder.
        return copyBuilder();
    }

    /**
     * Replaces rather than merges: any earlier accountInfo is discarded, unlike a repeated tag 290
     * in parseFields. Sets bit 1 << 21 of bitField0.
     */
    public final RecordBuilder setAccountInfo(PlayerConfig value) {
        // Null is rejected before any state changes, so the field and its bit keep their old
        // values; the other setters follow the same order.
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountInfo = value;
        this.bitField0 |= 2097152;
        return this;
    }

    /**
     * No null check on the argument: a null builderForValue fails with NullPointerException at the
     * build call, and since the field and bit are written only after build returns, a failure
     * there leaves both unchanged.
     */
    public final RecordBuilder setAccountInfoBuilder(PlayerConfigBuilder builderForValue) {
        this.accountInfo = builderForValue.build();
        this.bitField0 |= 2097152;
        return this;
    }

    /**
     * Writes audioInfo and bit 1 << 6 of bitField0; also reached from tag 146 and from
     * setCallRange.
     */
    public final RecordBuilder setAudioInfo(CallRange value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioInfo = value;
        this.bitField0 |= 64;
        return this;
    }

    /**
     * Writes backupInfo and bit 1 << 6 of bitField1; also reached from tag 426 and from
     * setAlarmAction.
     */
    public final RecordBuilder setBackupInfo(AlarmAction value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.backupInfo = value;
        this.bitField1 |= 64;
        return this;
    }

    /**
     * Writes batteryInfo and bit 1 << 4 of bitField0; also reached from tag 130 and from
     * setSessionInfo(SessionInfo).
     */
    public final RecordBuilder setBatteryInfo(SessionInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.batteryInfo = value;
        this.bitField0 |= 16;
        return this;
    }

    /**
     * Writes bluetoothInfo and bit 1 << 14 of bitField0; also reached from tag 210.
     */
    public final RecordBuilder setBluetoothInfo(Settings2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bluetoothInfo = value;
        this.bitField0 |= 16384;
        return this;
    }

    /**
     * Writes calendarInfo and bit 1 << 28 of bitField0; also reached from tag 346 and from
     * setSensorSample.
     */
    public final RecordBuilder setCalendarInfo(SensorSample value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.calendarInfo = value;
        this.bitField0 |= 268435456;
        return this;
    }

    /**
     * Writes callStatus and the sign bit of bitField0; also reached from tag 370.
     */
    public final RecordBuilder setCallStatus(CallStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.callStatus = value;
        this.bitField0 |= Integer.MIN_VALUE;
        return this;
    }

    /**
     * Writes cameraInfo and bit 1 << 7 of bitField0; also reached from tag 154 and from
     * setCallDuration.
     */
    public final RecordBuilder setCameraInfo(CallDuration value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cameraInfo = value;
        this.bitField0 |= 128;
        return this;
    }

    /**
     * Writes certInfo and bit 1 << 16 of bitField1; also reached from tag 506 and from
     * setPushInfo.
     */
    public final RecordBuilder setCertInfo(RangeMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.certInfo = value;
        this.bitField1 |= 65536;
        return this;
    }

    /**
     * Writes crashInfo and bit 1 << 2 of bitField1; also reached from tag 394 and from
     * setToggleState.
     */
    public final RecordBuilder setCrashInfo(ToggleStateMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.crashInfo = value;
        this.bitField1 |= 4;
        return this;
    }

    /**
     * Writes downloadInfo and bit 1 << 10 of bitField1; also reached from tag 458.
     */
    public final RecordBuilder setDownloadInfo(StatusMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.downloadInfo = value;
        this.bitField1 |= 1024;
        return this;
    }

    /**
     * Writes eventInfo and bit 1 << 20 of bitField0; also reached from tag 282 and from
     * setCallStateMessage.
     */
    public final RecordBuilder setEventInfo(CallStateMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventInfo = value;
        this.bitField0 |= 1048576;
        return this;
    }

    /**
     * Writes gpsInfo and bit 1 << 15 of bitField0; also reached from tag 218 and from
     * setStorageInfo.
     */
    public final RecordBuilder setGpsInfo(DndMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.gpsInfo = value;
        this.bitField0 |= 32768;
        return this;
    }

    /**
     * Writes historyInfo and bit 1 << 28 of bitField1; also reached from tag 1962 and from
     * setEmpty.
     */
    public final RecordBuilder setHistoryInfo(Empty value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.historyInfo = value;
        this.bitField1 |= 268435456;
        return this;
    }

    /**
     * Writes keyInfo and bit 1 << 0 of bitField1; also reached from tag 378.
     */
    public final RecordBuilder setKeyInfo(SampleMessageBuilder value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.keyInfo = value;
        this.bitField1 |= 1;
        return this;
    }

    /**
     * Writes locationInfo and bit 1 << 25 of bitField0; also reached from tag 322 and from
     * setPageIndex.
     */
    public final RecordBuilder setLocationInfo(PageIndex value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locationInfo = value;
        this.bitField0 |= 33554432;
        return this;
    }

    /**
     * Writes networkInfo and bit 1 << 2 of bitField0; also reached from tag 26 and from
     * setCallCode.
     */
    public final RecordBuilder setNetworkInfo(CallCode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.networkInfo = value;
        this.bitField0 |= 4;
        return this;
    }

    /**
     * Writes notifyInfo and bit 1 << 13 of bitField1; also reached from tag 482 and from
     * setItemList.
     */
    public final RecordBuilder setNotifyInfo(ItemList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.notifyInfo = value;
        this.bitField1 |= 8192;
        return this;
    }

    /**
     * FlagMessage overload: writes permissionInfo and bit 1 << 15 of bitField1; also reached from
     * tag 498 and from setSyncInfo(FlagMessage).
     */
    public final RecordBuilder setPermissionInfo(FlagMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.permissionInfo = value;
        this.bitField1 |= 32768;
        return this;
    }

    /**
     * Writes radioInfo and bit 1 << 12 of bitField0; also reached from tag 194 and from
     * setRadioStateInfo.
     */
    public final RecordBuilder setRadioInfo(Ping3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.radioInfo = value;
        this.bitField0 |= 4096;
        return this;
    }

    /**
     * Writes restoreInfo and bit 1 << 7 of bitField1; also reached from tag 434 and from setLabel.
     */
    public final RecordBuilder setRestoreInfo(Label2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.restoreInfo = value;
        this.bitField1 |= 128;
        return this;
    }

    /**
     * Writes scheduleInfo and bit 1 << 14 of bitField1; also reached from tag 490.
     */
    public final RecordBuilder setScheduleInfo(EmptyMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.scheduleInfo = value;
        this.bitField1 |= 16384;
        return this;
    }

    /**
     * Writes sensorInfo and bit 1 << 3 of bitField0; also reached from tag 34.
     */
    public final RecordBuilder setSensorInfo(ResetMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sensorInfo = value;
        this.bitField0 |= 8;
        return this;
    }

    /**
     * Ping overload: writes sessionInfo and bit 1 << 23 of bitField0; also reached from tag 306.
     * The SessionInfo overload below writes batteryInfo instead, and the argument's static type
     * picks between them.
     */
    public final RecordBuilder setSessionInfo(Ping value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sessionInfo = value;
        this.bitField0 |= 8388608;
        return this;
    }

    /**
     * StaminaMessage overload: writes syncInfo and bit 1 << 11 of bitField1; also reached from tag
     * 466 and from setPermissionInfo(StaminaMessage).
     */
    public final RecordBuilder setSyncInfo(StaminaMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.syncInfo = value;
        this.bitField1 |= 2048;
        return this;
    }

    /**
     * Writes telephonyInfo and bit 1 << 30 of bitField0; also reached from tag 362 and from
     * setIdListMessage.
     */
    public final RecordBuilder setTelephonyInfo(IdListMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.telephonyInfo = value;
        this.bitField0 |= 1073741824;
        return this;
    }

    /**
     * Writes usageInfo and bit 1 << 3 of bitField1; also reached from tag 402 and from setPing.
     */
    public final RecordBuilder setUsageInfo(Ping2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usageInfo = value;
        this.bitField1 |= 8;
        return this;
    }

    /**
     * Writes usbInfo and bit 1 << 16 of bitField0; also reached from tag 226 and from setSettings.
     */
    public final RecordBuilder setUsbInfo(SettingsMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usbInfo = value;
        this.bitField0 |= 65536;
        return this;
    }

    /**
     * Writes warningInfo and bit 1 << 22 of bitField1; also reached from tag 2010 and from
     * setLabeled.
     */
    public final RecordBuilder setWarningInfo(Labeled value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.warningInfo = value;
        this.bitField1 |= 4194304;
        return this;
    }

    /**
     * Writes backupInfo and bit 1 << 6 of bitField1 through setBackupInfo, including its null
     * check.
     */
    public final RecordBuilder setAlarmAction(AlarmAction value) {
        return setBackupInfo(value);
    }

    /**
     * Writes telephonyInfo and bit 1 << 30 of bitField0 through setTelephonyInfo.
     */
    public final RecordBuilder setIdListMessage(IdListMessage value) {
        return setTelephonyInfo(value);
    }

    /**
     * Takes a Label2 and writes restoreInfo and bit 1 << 7 of bitField1; the Label field cacheInfo
     * has no setter.
     */
    public final RecordBuilder setLabel(Label2 value) {
        return setRestoreInfo(value);
    }

    /**
     * Writes locationInfo and bit 1 << 25 of bitField0 through setLocationInfo.
     */
    public final RecordBuilder setPageIndex(PageIndex value) {
        return setLocationInfo(value);
    }

    /**
     * Writes accountInfo and bit 1 << 21 of bitField0 through setAccountInfo.
     */
    public final RecordBuilder setPlayerConfig(PlayerConfig value) {
        return setAccountInfo(value);
    }

    /**
     * Takes a SettingsMessage and writes usbInfo and bit 1 << 16 of bitField0; the Settings2 field
     * bluetoothInfo is set only through setBluetoothInfo.
     */
    public final RecordBuilder setSettings(SettingsMessage value) {
        return setUsbInfo(value);
    }

    /**
     * Writes calendarInfo and bit 1 << 28 of bitField0 through setCalendarInfo.
     */
    public final RecordBuilder setSensorSample(SensorSample value) {
        return setCalendarInfo(value);
    }

    /**
     * Writes historyInfo and bit 1 << 28 of bitField1 through setHistoryInfo.
     */
    public final RecordBuilder setEmpty(Empty value) {
        return setHistoryInfo(value);
    }

    /**
     * Writes cameraInfo and bit 1 << 7 of bitField0 through setCameraInfo.
     */
    public final RecordBuilder setCallDuration(CallDuration value) {
        return setCameraInfo(value);
    }

    /**
     * Writes audioInfo and bit 1 << 6 of bitField0 through setAudioInfo.
     */
    public final RecordBuilder setCallRange(CallRange value) {
        return setAudioInfo(value);
    }

    /**
     * Writes networkInfo and bit 1 << 2 of bitField0 through setNetworkInfo.
     */
    public final RecordBuilder setCallCode(CallCode value) {
        return setNetworkInfo(value);
    }

    /**
     * Writes eventInfo and bit 1 << 20 of bitField0 through setEventInfo.
     */
    public final RecordBuilder setCallStateMessage(CallStateMessage value) {
        return setEventInfo(value);
    }

    /**
     * Writes crashInfo and bit 1 << 2 of bitField1 through setCrashInfo.
     */
    public final RecordBuilder setToggleState(ToggleStateMessage value) {
        return setCrashInfo(value);
    }

    /**
     * Writes warningInfo and bit 1 << 22 of bitField1 through setWarningInfo.
     */
    public final RecordBuilder setLabeled(Labeled value) {
        return setWarningInfo(value);
    }

    /**
     * Takes a Ping2 and writes usageInfo and bit 1 << 3 of bitField1; a Ping goes to
     * setSessionInfo(Ping) instead.
     */
    public final RecordBuilder setPing(Ping2 value) {
        return setUsageInfo(value);
    }

    /**
     * Writes radioInfo and bit 1 << 12 of bitField0 through setRadioInfo.
     */
    public final RecordBuilder setRadioStateInfo(Ping3 value) {
        return setRadioInfo(value);
    }

    /**
     * Writes notifyInfo and bit 1 << 13 of bitField1 through setNotifyInfo.
     */
    public final RecordBuilder setItemList(ItemList value) {
        return setNotifyInfo(value);
    }

    /**
     * Takes a DndMessage and writes gpsInfo and bit 1 << 15 of bitField0; the storageInfo field (a
     * StatusReport) is left untouched.
     */
    public final RecordBuilder setStorageInfo(DndMessage value) {
        return setGpsInfo(value);
    }

    /**
     * Overload chosen for a SessionInfo argument: writes batteryInfo and bit 1 << 4 of bitField0
     * through setBatteryInfo, not sessionInfo.
     */
    public final RecordBuilder setSessionInfo(SessionInfo value) {
        return setBatteryInfo(value);
    }

    /**
     * Takes a RangeMessage and writes certInfo and bit 1 << 16 of bitField1; the pushInfo field (a
     * Payload2) is left untouched.
     */
    public final RecordBuilder setPushInfo(RangeMessage value) {
        return setCertInfo(value);
    }

    /**
     * Overload chosen for a StaminaMessage argument: writes syncInfo and bit 1 << 11 of bitField1,
     * not permissionInfo.
     */
    public final RecordBuilder setPermissionInfo(StaminaMessage value) {
        return setSyncInfo(value);
    }

    /**
     * Overload chosen for a FlagMessage argument: writes permissionInfo and bit 1 << 15 of
     * bitField1, not syncInfo.
     */
    public final RecordBuilder setSyncInfo(FlagMessage value) {
        return setPermissionInfo(value);
    }

    /**
     * Field 42 (tag 338). Sets bit 134217728 (1 << 27) of bitField0.
     */
    public final RecordBuilder setShowScreen(PageId value) {
        // Null is rejected before contactInfo or its bit changes, as in the other setters.
        if (value == null) {
            throw new NullPointerException();
        }
        // Replaces contactInfo outright; only a repeated tag 338 in parseFields merges onto an
        // earlier value.
        this.contactInfo = value;
        this.bitField0 |= 134217728;
        return this;
    }
}
