/*
 * Holds one message made of many optional sub-message fields and converts it to and from encoded
 * form. Each field is guarded by one bit in one of three int presence masks. parseDelimitedFrom
 * reads a varint length prefix, gives the bytes after it to a new RecordBuilder and returns the
 * built Config, or null if the stream is already at its end. a() first calls b(), which sums and
 * caches the encoded size. It then passes every present field, with its field number, to output.a
 * in ascending field-number order. The has-methods test single mask bits, and the eight documented
 * ones delegate to earlier has-methods.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.io.InputStream;

public final class Config
  extends com.google.c.j
{
  /**
   * Built with the byte constructor and completed by the static block below. All three presence
   * masks stay zero, so a() passes nothing to output.a for it and b() yields 0.
   */
  private static final Config DEFAULT_INSTANCE = new Config((byte)0);
  /**
   * Presence mask whose bits 0-3 mark fields 1-4, bits 4-19 fields 16-31 and bits 20-31 fields
   * 35-46, in the order of the declarations below. For example 0x22 marks field 2 (titleConfig_)
   * and field 17 (buildInfo).
   */
  int presenceBits1;
  /**
   * Bits 0-17 mark fields 47-64 in ascending order, while bits 18-31 run backwards from field 255
   * down to 242. For example 0x40000 marks field 255 (tetherConfig_) and 0x80000000 marks field
   * 242 (timeZoneConfig_).
   */
  int presenceBits2;
  /**
   * Only bits 0-2 are read, and they mark fields 241, 240 and 239 (dateConfig_, fontConfig_,
   * accountConfig_) in that reversed order.
   */
  int presenceBits3;
  /**
   * Each message field below is paired with one presence bit, and a() and b() read a field only
   * while its bit is set. A value stored without setting its bit is therefore neither written nor
   * counted.
   */
  DisplayConfig deviceInfo_;
  public ActivityStatus titleConfig_;
  CallCode hardwareInfo_;
  ResetMessage modelInfo_;
  SessionInfo serialInfo_;
  public PressMessage buildInfo;
  CallRange regionInfo_;
  CallDuration carrierInfo_;
  public StatusReport theme;
  Empty2 localeInfo_;
  public PageFlags options;
  public DeviceInfo languageInfo;
  Ping3 timeInfo_;
  public Progress inputInfo_;
  public Settings2 displayInfo;
  DndMessage audioInfo_;
  SettingsMessage radioInfo;
  public ValueMessage cameraInfo_;
  public Flag storageInfo_;
  public LockMessage memoryInfo_;
  CallStateMessage bootInfo_;
  PlayerConfig updateInfo_;
  public IdList licenseInfo_;
  Ping displayConfig_;
  PageList audioConfig_;
  PageIndex powerConfig_;
  PageRef networkConfig_;
  PageId appConfig_;
  SensorSample sensorConfig_;
  public KeyEventMessage gestureConfig;
  public IdListMessage brightnessConfig_;
  CallStatus touchConfig;
  SampleMessageBuilder ledConfig_;
  public CallEvent backlightConfig_;
  ToggleStateMessage vibrationConfig_;
  Ping2 scheduleConfig_;
  public CountMessage wakeConfig;
  CounterSnapshot lockConfig_;
  public AlarmAction codecConfig_;
  Label2 dataConfig_;
  public CallError callError;
  public RingingActionMessage callConfig;
  StatusMessage keyConfig_;
  StaminaMessage cameraConfig_;
  Payload2 mediaConfig_;
  ItemList sleepConfig_;
  EmptyMessage rotationConfig_;
  FlagMessage proximityConfig_;
  RangeMessage logConfig_;
  public PageState debugConfig_;
  GestureEvent tetherConfig_;
  KeyPressEvent dialerConfig_;
  Ack screenConfig_;
  Payload soundConfig_;
  Labeled powerSaveConfig_;
  public Result gpsConfig_;
  SizeMessage bluetoothConfig_;
  EmptyMessage2 wifiConfig_;
  StepCountEvent usbConfig;
  EmptyResponse nfcConfig_;
  Empty sdCardConfig_;
  Label batteryConfig_;
  PayloadMessage languageConfig;
  ResultMessage timeZoneConfig_;
  EmptyMessage3 dateConfig_;
  EntryList fontConfig_;
  ToggleMessage accountConfig_;
  /**
   * -1 means not yet checked. isInitialized stores only 1, and nothing else in this class writes
   * the field.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; b() stores the total on its first call and returns it from then on.
   * Fields and masks must therefore be settled before b() or a() first runs on an instance,
   * because changes made afterwards are not counted.
   */
  private int memoizedSerializedSize = -1;
  
  /**
   * Points every message field of the shared default at its own type's default instead of the null
   * the byte constructor leaves. The masks are untouched, so every has-method still reports false
   * for it.
   */
  static
  {
    DEFAULT_INSTANCE.deviceInfo_ = DisplayConfig.getDefaultInstance();
    DEFAULT_INSTANCE.titleConfig_ = ActivityStatus.getDefaultInstance();
    DEFAULT_INSTANCE.hardwareInfo_ = CallCode.getDefaultInstance();
    DEFAULT_INSTANCE.modelInfo_ = ResetMessage.getDefaultInstance();
    DEFAULT_INSTANCE.serialInfo_ = SessionInfo.getDefaultInstance();
    DEFAULT_INSTANCE.buildInfo = PressMessage.getDefaultInstance();
    DEFAULT_INSTANCE.regionInfo_ = CallRange.getDefaultInstance();
    DEFAULT_INSTANCE.carrierInfo_ = CallDuration.getDefaultInstance();
    DEFAULT_INSTANCE.theme = StatusReport.getDefaultInstance();
    DEFAULT_INSTANCE.localeInfo_ = Empty2.getDefaultInstance();
    DEFAULT_INSTANCE.options = PageFlags.getDefaultInstance();
    DEFAULT_INSTANCE.languageInfo = DeviceInfo.getDefaultInstance();
    DEFAULT_INSTANCE.timeInfo_ = Ping3.getDefaultInstance();
    DEFAULT_INSTANCE.inputInfo_ = Progress.getDefaultInstance();
    DEFAULT_INSTANCE.displayInfo = Settings2.getDefaultInstance();
    DEFAULT_INSTANCE.audioInfo_ = DndMessage.getDefaultInstance();
    DEFAULT_INSTANCE.radioInfo = SettingsMessage.getDefaultInstance();
    DEFAULT_INSTANCE.cameraInfo_ = ValueMessage.getDefaultInstance();
    DEFAULT_INSTANCE.storageInfo_ = Flag.getDefaultInstance();
    DEFAULT_INSTANCE.memoryInfo_ = LockMessage.getDefaultInstance();
    DEFAULT_INSTANCE.bootInfo_ = CallStateMessage.getDefaultInstance();
    DEFAULT_INSTANCE.updateInfo_ = PlayerConfig.getDefaultInstance();
    DEFAULT_INSTANCE.licenseInfo_ = IdList.getDefaultInstance();
    DEFAULT_INSTANCE.displayConfig_ = Ping.getDefaultInstance();
    DEFAULT_INSTANCE.audioConfig_ = PageList.getDefaultInstance();
    DEFAULT_INSTANCE.powerConfig_ = PageIndex.getDefaultInstance();
    DEFAULT_INSTANCE.networkConfig_ = PageRef.getDefaultInstance();
    DEFAULT_INSTANCE.appConfig_ = PageId.getDefaultInstance();
    DEFAULT_INSTANCE.sensorConfig_ = SensorSample.getDefaultInstance();
    DEFAULT_INSTANCE.gestureConfig = KeyEventMessage.getDefaultInstance();
    DEFAULT_INSTANCE.brightnessConfig_ = IdListMessage.getDefaultInstance();
    DEFAULT_INSTANCE.touchConfig = CallStatus.getDefaultInstance();
    DEFAULT_INSTANCE.ledConfig_ = SampleMessageBuilder.getDefaultInstance();
    DEFAULT_INSTANCE.backlightConfig_ = CallEvent.getDefaultInstance();
    DEFAULT_INSTANCE.vibrationConfig_ = ToggleStateMessage.getDefaultInstance();
    DEFAULT_INSTANCE.scheduleConfig_ = Ping2.getDefaultInstance();
    DEFAULT_INSTANCE.wakeConfig = CountMessage.getDefaultInstance();
    DEFAULT_INSTANCE.lockConfig_ = CounterSnapshot.getDefaultInstance();
    DEFAULT_INSTANCE.codecConfig_ = AlarmAction.getDefaultInstance();
    DEFAULT_INSTANCE.dataConfig_ = Label2.getDefaultInstance();
    DEFAULT_INSTANCE.callError = CallError.getDefaultInstance();
    DEFAULT_INSTANCE.callConfig = RingingActionMessage.getDefaultInstance();
    DEFAULT_INSTANCE.keyConfig_ = StatusMessage.getDefaultInstance();
    DEFAULT_INSTANCE.cameraConfig_ = StaminaMessage.getDefaultInstance();
    DEFAULT_INSTANCE.mediaConfig_ = Payload2.getDefaultInstance();
    DEFAULT_INSTANCE.sleepConfig_ = ItemList.getDefaultInstance();
    DEFAULT_INSTANCE.rotationConfig_ = EmptyMessage.getDefaultInstance();
    DEFAULT_INSTANCE.proximityConfig_ = FlagMessage.getDefaultInstance();
    DEFAULT_INSTANCE.logConfig_ = RangeMessage.getDefaultInstance();
    DEFAULT_INSTANCE.debugConfig_ = PageState.getDefaultInstance();
    DEFAULT_INSTANCE.tetherConfig_ = GestureEvent.getDefaultInstance();
    DEFAULT_INSTANCE.dialerConfig_ = KeyPressEvent.getDefaultInstance();
    DEFAULT_INSTANCE.screenConfig_ = Ack.getDefaultInstance();
    DEFAULT_INSTANCE.soundConfig_ = Payload.getDefaultInstance();
    DEFAULT_INSTANCE.powerSaveConfig_ = Labeled.getDefaultInstance();
    DEFAULT_INSTANCE.gpsConfig_ = Result.getDefaultInstance();
    DEFAULT_INSTANCE.bluetoothConfig_ = SizeMessage.getDefaultInstance();
    DEFAULT_INSTANCE.wifiConfig_ = EmptyMessage2.getDefaultInstance();
    DEFAULT_INSTANCE.usbConfig = StepCountEvent.getDefaultInstance();
    DEFAULT_INSTANCE.nfcConfig_ = EmptyResponse.getDefaultInstance();
    DEFAULT_INSTANCE.sdCardConfig_ = Empty.getDefaultInstance();
    DEFAULT_INSTANCE.batteryConfig_ = Label.getDefaultInstance();
    DEFAULT_INSTANCE.languageConfig = PayloadMessage.getDefaultInstance();
    DEFAULT_INSTANCE.timeZoneConfig_ = ResultMessage.getDefaultInstance();
    DEFAULT_INSTANCE.dateConfig_ = EmptyMessage3.getDefaultInstance();
    DEFAULT_INSTANCE.fontConfig_ = EntryList.getDefaultInstance();
    DEFAULT_INSTANCE.accountConfig_ = ToggleMessage.getDefaultInstance();
  }
  
  /**
   * Reached through the char constructor for instances a builder fills in. It calls the superclass
   * with a byte argument, while the byte constructor takes the implicit no-argument superclass
   * constructor.
   */
  private Config()
  {
    super((byte)0);
  }
  
  /**
   * Only DEFAULT_INSTANCE is created this way, and its message fields stay null until the static
   * block runs.
   */
  private Config(byte noInit) {}
  
  /**
   * Package-private entry for builders; the char parameter only selects this overload and is
   * otherwise ignored.
   */
  Config(char fromBuilder)
  {
    this();
  }
  
  /**
   * Returns a fresh RecordBuilder from RecordBuilder.create, the same starting point
   * parseDelimitedFrom uses before merging input into it.
   */
  public static RecordBuilder newBuilder()
  {
    return RecordBuilder.create();
  }
  
  /**
   * Reads one length-prefixed message: a varint size, then that many bytes parsed into a new
   * RecordBuilder. It returns null only when the stream ends before the first prefix byte, and
   * throws what com.google.c.n.a() gives when the stream ends inside the prefix.
   */
  public static Config parseDelimitedFrom(InputStream input)
    throws IOException
  {
    RecordBuilder builder = RecordBuilder.create();
    com.google.c.i registry = com.google.c.i.a();
    // The first prefix byte; -1 means the stream is already at its end, which leads to the null
    // return below.
    int size = input.read();
    int parsed;
    if (size == -1) {
      parsed = 0;
    } else {
      // the message is prefixed by its length as a varint
      readSize: {
        // A set high bit means more length bytes follow, and only the low 7 bits of each byte
        // count. For example 0xAC 0x02 gives 0x2C | (0x02 << 7) = 44 + 256 = 300, while a single
        // byte below 0x80 is used as the size as it is.
        if ((size & 0x80) != 0) {
          size &= 0x7f;
          int shift;
          // At most four more bytes are folded in, at shifts 7, 14, 21 and 28. A byte with a clear
          // high bit ends the length and jumps past the skip loop.
          for (shift = 7; shift < 32; shift += 7) {
            int next = input.read();
            if (next == -1) {
              // Running out of bytes inside the length throws, unlike an empty stream at the very
              // start, which returns null.
              throw com.google.c.n.a();
            }
            // At shift 28 only the low four of the seven bits fit in an int, so the upper three
            // drop off and size keeps just 32 bits.
            size |= (next & 0x7f) << shift;
            if ((next & 0x80) == 0) {
              break readSize;
            }
          }
          // skip the bytes beyond 32 bits of a longer varint
          while (true) {
            // Reached with shift 35 when the fifth byte still had its high bit set. Bytes are then
            // read and discarded at shifts 35, 42, 49, 56 and 63, so the prefix may take ten bytes
            // in all. If the tenth byte also has its high bit set, shift reaches 70 and
            // com.google.c.n.c() is thrown.
            if (shift >= 64) {
              throw com.google.c.n.c();
            }
            int next = input.read();
            if (next == -1) {
              throw com.google.c.n.a();
            }
            if ((next & 0x80) == 0) {
              break;
            }
            shift += 7;
          }
        }
      }
      // The prefix bytes have already been consumed from input, so the message bytes start at the
      // stream's current position, and size is the length decoded above.
      com.google.c.c limitedInput = new com.google.c.c(input, size);
      com.google.c.f codedInput = new com.google.c.f(limitedInput);
      // The builder takes codedInput and the registry from com.google.c.i.a(). Only after this
      // does buildParsed below produce the Config.
      builder.a(codedInput, registry);
      codedInput.a(0);
      parsed = 1;
    }
    // parsed is 0 only on the empty-stream path. Otherwise the builder's contents go through
    // RecordBuilder.buildParsed.
    return parsed != 0 ? RecordBuilder.buildParsed(builder) : null;
  }
  
  /**
   * Returns the same object on every call, filled in by the static block. Its fields are reachable
   * and some are public, so changing one changes it for every caller.
   */
  public static Config getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Returns true unless the memo holds something other than -1 or 1. The first call stores 1 and
   * nothing in this class stores any other value, so every call returns true.
   */
  public final boolean isInitialized()
  {
    boolean initialized = true;
    byte b = memoizedIsInitialized;
    if (b != -1) {
      if (b != 1) {
        initialized = false;
      }
    } else {
      memoizedIsInitialized = 1;
    }
    return initialized;
  }
  
  @Override
  public final void a(com.google.c.g output)
    throws IOException
  {
    // Called first so that memoizedSerializedSize is filled before any field is passed to output.
    // Absent fields are skipped, so the default instance produces no output at all.
    b();
    // Fields go out in ascending field-number order, 1-4, 16-31, 35-64 and then 239-255, although
    // the masks for the last group are tested in a different bit order.
    if ((presenceBits1 & 0x1) == 1) {
      output.a(1, deviceInfo_);
    }
    if ((presenceBits1 & 0x2) == 2) {
      output.a(2, titleConfig_);
    }
    if ((presenceBits1 & 0x4) == 4) {
      output.a(3, hardwareInfo_);
    }
    if ((presenceBits1 & 0x8) == 8) {
      output.a(4, modelInfo_);
    }
    if ((presenceBits1 & 0x10) == 16) {
      output.a(16, serialInfo_);
    }
    if ((presenceBits1 & 0x20) == 32) {
      output.a(17, buildInfo);
    }
    if ((presenceBits1 & 0x40) == 64) {
      output.a(18, regionInfo_);
    }
    if ((presenceBits1 & 0x80) == 128) {
      output.a(19, carrierInfo_);
    }
    if ((presenceBits1 & 0x100) == 256) {
      output.a(20, theme);
    }
    if ((presenceBits1 & 0x200) == 512) {
      output.a(21, localeInfo_);
    }
    if ((presenceBits1 & 0x400) == 1024) {
      output.a(22, options);
    }
    if ((presenceBits1 & 0x800) == 2048) {
      output.a(23, languageInfo);
    }
    if ((presenceBits1 & 0x1000) == 4096) {
      output.a(24, timeInfo_);
    }
    if ((presenceBits1 & 0x2000) == 8192) {
      output.a(25, inputInfo_);
    }
    if ((presenceBits1 & 0x4000) == 16384) {
      output.a(26, displayInfo);
    }
    if ((presenceBits1 & 0x8000) == 32768) {
      output.a(27, audioInfo_);
    }
    if ((presenceBits1 & 0x10000) == 65536) {
      output.a(28, radioInfo);
    }
    if ((presenceBits1 & 0x20000) == 131072) {
      output.a(29, cameraInfo_);
    }
    if ((presenceBits1 & 0x40000) == 262144) {
      output.a(30, storageInfo_);
    }
    if ((presenceBits1 & 0x80000) == 524288) {
      output.a(31, memoryInfo_);
    }
    if ((presenceBits1 & 0x100000) == 1048576) {
      output.a(35, bootInfo_);
    }
    if ((presenceBits1 & 0x200000) == 2097152) {
      output.a(36, updateInfo_);
    }
    if ((presenceBits1 & 0x400000) == 4194304) {
      output.a(37, licenseInfo_);
    }
    if ((presenceBits1 & 0x800000) == 8388608) {
      output.a(38, displayConfig_);
    }
    if ((presenceBits1 & 0x1000000) == 16777216) {
      output.a(39, audioConfig_);
    }
    if ((presenceBits1 & 0x2000000) == 33554432) {
      output.a(40, powerConfig_);
    }
    if ((presenceBits1 & 0x4000000) == 67108864) {
      output.a(41, networkConfig_);
    }
    if ((presenceBits1 & 0x8000000) == 134217728) {
      output.a(42, appConfig_);
    }
    if ((presenceBits1 & 0x10000000) == 268435456) {
      output.a(43, sensorConfig_);
    }
    if ((presenceBits1 & 0x20000000) == 536870912) {
      output.a(44, gestureConfig);
    }
    if ((presenceBits1 & 0x40000000) == 1073741824) {
      output.a(45, brightnessConfig_);
    }
    // 0x80000000 is Integer.MIN_VALUE as an int, so comparing with MIN_VALUE tests the sign bit
    // just as the other checks test their own bits.
    if ((presenceBits1 & 0x80000000) == Integer.MIN_VALUE) {
      output.a(46, touchConfig);
    }
    if ((presenceBits2 & 0x1) == 1) {
      output.a(47, ledConfig_);
    }
    if ((presenceBits2 & 0x2) == 2) {
      output.a(48, backlightConfig_);
    }
    if ((presenceBits2 & 0x4) == 4) {
      output.a(49, vibrationConfig_);
    }
    if ((presenceBits2 & 0x8) == 8) {
      output.a(50, scheduleConfig_);
    }
    if ((presenceBits2 & 0x10) == 16) {
      output.a(51, wakeConfig);
    }
    if ((presenceBits2 & 0x20) == 32) {
      output.a(52, lockConfig_);
    }
    if ((presenceBits2 & 0x40) == 64) {
      output.a(53, codecConfig_);
    }
    if ((presenceBits2 & 0x80) == 128) {
      output.a(54, dataConfig_);
    }
    if ((presenceBits2 & 0x100) == 256) {
      output.a(55, callError);
    }
    if ((presenceBits2 & 0x200) == 512) {
      output.a(56, callConfig);
    }
    if ((presenceBits2 & 0x400) == 1024) {
      output.a(57, keyConfig_);
    }
    if ((presenceBits2 & 0x800) == 2048) {
      output.a(58, cameraConfig_);
    }
    if ((presenceBits2 & 0x1000) == 4096) {
      output.a(59, mediaConfig_);
    }
    if ((presenceBits2 & 0x2000) == 8192) {
      output.a(60, sleepConfig_);
    }
    if ((presenceBits2 & 0x4000) == 16384) {
      output.a(61, rotationConfig_);
    }
    if ((presenceBits2 & 0x8000) == 32768) {
      output.a(62, proximityConfig_);
    }
    if ((presenceBits2 & 0x10000) == 65536) {
      output.a(63, logConfig_);
    }
    if ((presenceBits2 & 0x20000) == 131072) {
      output.a(64, debugConfig_);
    }
    // Fields 239-241 come from bits 2, 1 and 0 of presenceBits3, so that mask is read from high
    // bit to low here.
    if ((presenceBits3 & 0x4) == 4) {
      output.a(239, accountConfig_);
    }
    if ((presenceBits3 & 0x2) == 2) {
      output.a(240, fontConfig_);
    }
    if ((presenceBits3 & 0x1) == 1) {
      output.a(241, dateConfig_);
    }
    // From field 242 on, presenceBits2 is read from bit 31 downwards: bit 31 is field 242 and bit
    // 18 is field 255.
    if ((presenceBits2 & 0x80000000) == Integer.MIN_VALUE) {
      output.a(242, timeZoneConfig_);
    }
    if ((presenceBits2 & 0x40000000) == 1073741824) {
      output.a(243, languageConfig);
    }
    if ((presenceBits2 & 0x20000000) == 536870912) {
      output.a(244, batteryConfig_);
    }
    if ((presenceBits2 & 0x10000000) == 268435456) {
      output.a(245, sdCardConfig_);
    }
    if ((presenceBits2 & 0x8000000) == 134217728) {
      output.a(246, nfcConfig_);
    }
    if ((presenceBits2 & 0x4000000) == 67108864) {
      output.a(247, usbConfig);
    }
    if ((presenceBits2 & 0x2000000) == 33554432) {
      output.a(248, wifiConfig_);
    }
    if ((presenceBits2 & 0x1000000) == 16777216) {
      output.a(249, bluetoothConfig_);
    }
    if ((presenceBits2 & 0x800000) == 8388608) {
      output.a(250, gpsConfig_);
    }
    if ((presenceBits2 & 0x400000) == 4194304) {
      output.a(251, powerSaveConfig_);
    }
    if ((presenceBits2 & 0x200000) == 2097152) {
      output.a(252, soundConfig_);
    }
    if ((presenceBits2 & 0x100000) == 1048576) {
      output.a(253, screenConfig_);
    }
    if ((presenceBits2 & 0x80000) == 524288) {
      output.a(254, dialerConfig_);
    }
    if ((presenceBits2 & 0x40000) == 262144) {
      output.a(255, tetherConfig_);
    }
  }
  
  /**
   * Returns the cached size when there is one. Otherwise it adds com.google.c.g.b(fieldNumber,
   * value) for each field whose presence bit is set, with the same numbers and in the same order
   * as a(), then caches the total.
   */
  @Override
  public final int b()
  {
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    // i and k take turns as the running total: each step adds one present field's size to the
    // other variable, and an absent field just carries the total across. For example, with only
    // bits 0x1 and 0x4 of presenceBits1 set, the result is g.b(1, deviceInfo_) + g.b(3,
    // hardwareInfo_).
    i = 0;
    if ((presenceBits1 & 0x1) == 1) {
      i = 0 + com.google.c.g.b(1, deviceInfo_);
    }
    int k = i;
    if ((presenceBits1 & 0x2) == 2) {
      k = i + com.google.c.g.b(2, titleConfig_);
    }
    i = k;
    if ((presenceBits1 & 0x4) == 4) {
      i = k + com.google.c.g.b(3, hardwareInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x8) == 8) {
      k = i + com.google.c.g.b(4, modelInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x10) == 16) {
      i = k + com.google.c.g.b(16, serialInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x20) == 32) {
      k = i + com.google.c.g.b(17, buildInfo);
    }
    i = k;
    if ((presenceBits1 & 0x40) == 64) {
      i = k + com.google.c.g.b(18, regionInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x80) == 128) {
      k = i + com.google.c.g.b(19, carrierInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x100) == 256) {
      i = k + com.google.c.g.b(20, theme);
    }
    k = i;
    if ((presenceBits1 & 0x200) == 512) {
      k = i + com.google.c.g.b(21, localeInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x400) == 1024) {
      i = k + com.google.c.g.b(22, options);
    }
    k = i;
    if ((presenceBits1 & 0x800) == 2048) {
      k = i + com.google.c.g.b(23, languageInfo);
    }
    i = k;
    if ((presenceBits1 & 0x1000) == 4096) {
      i = k + com.google.c.g.b(24, timeInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x2000) == 8192) {
      k = i + com.google.c.g.b(25, inputInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x4000) == 16384) {
      i = k + com.google.c.g.b(26, displayInfo);
    }
    k = i;
    if ((presenceBits1 & 0x8000) == 32768) {
      k = i + com.google.c.g.b(27, audioInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x10000) == 65536) {
      i = k + com.google.c.g.b(28, radioInfo);
    }
    k = i;
    if ((presenceBits1 & 0x20000) == 131072) {
      k = i + com.google.c.g.b(29, cameraInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x40000) == 262144) {
      i = k + com.google.c.g.b(30, storageInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x80000) == 524288) {
      k = i + com.google.c.g.b(31, memoryInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x100000) == 1048576) {
      i = k + com.google.c.g.b(35, bootInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x200000) == 2097152) {
      k = i + com.google.c.g.b(36, updateInfo_);
    }
    i = k;
    if ((presenceBits1 & 0x400000) == 4194304) {
      i = k + com.google.c.g.b(37, licenseInfo_);
    }
    k = i;
    if ((presenceBits1 & 0x800000) == 8388608) {
      k = i + com.google.c.g.b(38, displayConfig_);
    }
    i = k;
    if ((presenceBits1 & 0x1000000) == 16777216) {
      i = k + com.google.c.g.b(39, audioConfig_);
    }
    k = i;
    if ((presenceBits1 & 0x2000000) == 33554432) {
      k = i + com.google.c.g.b(40, powerConfig_);
    }
    i = k;
    if ((presenceBits1 & 0x4000000) == 67108864) {
      i = k + com.google.c.g.b(41, networkConfig_);
    }
    k = i;
    if ((presenceBits1 & 0x8000000) == 134217728) {
      k = i + com.google.c.g.b(42, appConfig_);
    }
    i = k;
    if ((presenceBits1 & 0x10000000) == 268435456) {
      i = k + com.google.c.g.b(43, sensorConfig_);
    }
    k = i;
    if ((presenceBits1 & 0x20000000) == 536870912) {
      k = i + com.google.c.g.b(44, gestureConfig);
    }
    i = k;
    if ((presenceBits1 & 0x40000000) == 1073741824) {
      i = k + com.google.c.g.b(45, brightnessConfig_);
    }
    k = i;
    if ((presenceBits1 & 0x80000000) == Integer.MIN_VALUE) {
      k = i + com.google.c.g.b(46, touchConfig);
    }
    i = k;
    if ((presenceBits2 & 0x1) == 1) {
      i = k + com.google.c.g.b(47, ledConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x2) == 2) {
      k = i + com.google.c.g.b(48, backlightConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x4) == 4) {
      i = k + com.google.c.g.b(49, vibrationConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x8) == 8) {
      k = i + com.google.c.g.b(50, scheduleConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x10) == 16) {
      i = k + com.google.c.g.b(51, wakeConfig);
    }
    k = i;
    if ((presenceBits2 & 0x20) == 32) {
      k = i + com.google.c.g.b(52, lockConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x40) == 64) {
      i = k + com.google.c.g.b(53, codecConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x80) == 128) {
      k = i + com.google.c.g.b(54, dataConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x100) == 256) {
      i = k + com.google.c.g.b(55, callError);
    }
    k = i;
    if ((presenceBits2 & 0x200) == 512) {
      k = i + com.google.c.g.b(56, callConfig);
    }
    i = k;
    if ((presenceBits2 & 0x400) == 1024) {
      i = k + com.google.c.g.b(57, keyConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x800) == 2048) {
      k = i + com.google.c.g.b(58, cameraConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x1000) == 4096) {
      i = k + com.google.c.g.b(59, mediaConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x2000) == 8192) {
      k = i + com.google.c.g.b(60, sleepConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x4000) == 16384) {
      i = k + com.google.c.g.b(61, rotationConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x8000) == 32768) {
      k = i + com.google.c.g.b(62, proximityConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x10000) == 65536) {
      i = k + com.google.c.g.b(63, logConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x20000) == 131072) {
      k = i + com.google.c.g.b(64, debugConfig_);
    }
    i = k;
    // The tail follows a()'s order: fields 239-241 from presenceBits3, then 242-255 from the top
    // bits of presenceBits2.
    if ((presenceBits3 & 0x4) == 4) {
      i = k + com.google.c.g.b(239, accountConfig_);
    }
    k = i;
    if ((presenceBits3 & 0x2) == 2) {
      k = i + com.google.c.g.b(240, fontConfig_);
    }
    i = k;
    if ((presenceBits3 & 0x1) == 1) {
      i = k + com.google.c.g.b(241, dateConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x80000000) == Integer.MIN_VALUE) {
      k = i + com.google.c.g.b(242, timeZoneConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x40000000) == 1073741824) {
      i = k + com.google.c.g.b(243, languageConfig);
    }
    k = i;
    if ((presenceBits2 & 0x20000000) == 536870912) {
      k = i + com.google.c.g.b(244, batteryConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x10000000) == 268435456) {
      i = k + com.google.c.g.b(245, sdCardConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x8000000) == 134217728) {
      k = i + com.google.c.g.b(246, nfcConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x4000000) == 67108864) {
      i = k + com.google.c.g.b(247, usbConfig);
    }
    k = i;
    if ((presenceBits2 & 0x2000000) == 33554432) {
      k = i + com.google.c.g.b(248, wifiConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x1000000) == 16777216) {
      i = k + com.google.c.g.b(249, bluetoothConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x800000) == 8388608) {
      k = i + com.google.c.g.b(250, gpsConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x400000) == 4194304) {
      i = k + com.google.c.g.b(251, powerSaveConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x200000) == 2097152) {
      k = i + com.google.c.g.b(252, soundConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x100000) == 1048576) {
      i = k + com.google.c.g.b(253, screenConfig_);
    }
    k = i;
    if ((presenceBits2 & 0x80000) == 524288) {
      k = i + com.google.c.g.b(254, dialerConfig_);
    }
    i = k;
    if ((presenceBits2 & 0x40000) == 262144) {
      i = k + com.google.c.g.b(255, tetherConfig_);
    }
    // Stored even when the total is 0, so an instance with no present fields also skips the whole
    // walk on later calls.
    memoizedSerializedSize = i;
    return i;
  }
  
  /**
   * Tests the bit that makes a() write titleConfig_ as field 2.
   */
  public final boolean hasProfileName()
  {
    return (presenceBits1 & 0x2) == 2;
  }
  
  /**
   * Bit 0x4 guards field 3, hardwareInfo_, and hasHandshakeUpdate reads the same bit.
   */
  public final boolean hasHardwareInfo()
  {
    return (presenceBits1 & 0x4) == 4;
  }
  
  public final boolean hasBuildInfo()
  {
    return (presenceBits1 & 0x20) == 32;
  }
  
  public final boolean hasRegionInfo()
  {
    return (presenceBits1 & 0x40) == 64;
  }
  
  public final boolean hasCarrierInfo()
  {
    return (presenceBits1 & 0x80) == 128;
  }
  
  public final boolean hasTheme()
  {
    return (presenceBits1 & 0x100) == 256;
  }
  
  public final boolean hasLocaleInfo()
  {
    return (presenceBits1 & 0x200) == 512;
  }
  
  public final boolean hasOptions()
  {
    return (presenceBits1 & 0x400) == 1024;
  }
  
  /**
   * Bit 0x800 guards field 23, the languageInfo field of type DeviceInfo, and hasDeviceInfo reads
   * the same bit.
   */
  public final boolean hasLanguageInfo()
  {
    return (presenceBits1 & 0x800) == 2048;
  }
  
  /**
   * Bit 0x2000 guards field 25, inputInfo_, which is of type Progress.
   */
  public final boolean hasInputInfo()
  {
    return (presenceBits1 & 0x2000) == 8192;
  }
  
  public final boolean hasDisplayInfo()
  {
    return (presenceBits1 & 0x4000) == 16384;
  }
  
  /**
   * Bit 0x40000 guards field 30, storageInfo_.
   */
  public final boolean hasStorageInfo()
  {
    return (presenceBits1 & 0x40000) == 262144;
  }
  
  /**
   * Bit 0x80000 guards field 31, memoryInfo_.
   */
  public final boolean hasMemoryInfo()
  {
    return (presenceBits1 & 0x80000) == 524288;
  }
  
  /**
   * Bit 0x400000 guards field 37, licenseInfo_.
   */
  public final boolean hasLicenseInfo()
  {
    return (presenceBits1 & 0x400000) == 4194304;
  }
  
  public final boolean hasGestureConfig()
  {
    return (presenceBits1 & 0x20000000) == 536870912;
  }
  
  public final boolean hasBrightnessConfig()
  {
    return (presenceBits1 & 0x40000000) == 1073741824;
  }
  
  /**
   * Sign-bit test for field 46, touchConfig, written the same way as the matching check in a().
   */
  public final boolean hasTouchConfig()
  {
    return (presenceBits1 & 0x80000000) == Integer.MIN_VALUE;
  }
  
  /**
   * Bit 0x2 of presenceBits2 guards field 48, backlightConfig_.
   */
  public final boolean hasBacklightConfig()
  {
    return (presenceBits2 & 0x2) == 2;
  }
  
  /**
   * Bit 0x10 of presenceBits2 guards field 51, wakeConfig.
   */
  public final boolean hasWakeConfig()
  {
    return (presenceBits2 & 0x10) == 16;
  }
  
  /**
   * Bit 0x40 of presenceBits2 guards field 53, codecConfig_.
   */
  public final boolean hasCodecConfig()
  {
    return (presenceBits2 & 0x40) == 64;
  }
  
  /**
   * Bit 0x100 of presenceBits2 guards field 55, which a() writes from callError.
   */
  public final boolean hasHapticConfig()
  {
    return (presenceBits2 & 0x100) == 256;
  }
  
  /**
   * Bit 0x200 of presenceBits2 guards field 56, which a() writes from callConfig.
   */
  public final boolean hasCallConfig()
  {
    return (presenceBits2 & 0x200) == 512;
  }
  
  /**
   * Bit 0x20000 of presenceBits2 guards field 64, debugConfig_, the highest number in the
   * ascending part of that mask.
   */
  public final boolean hasDebugConfig()
  {
    return (presenceBits2 & 0x20000) == 131072;
  }
  
  /**
   * Bit 0x800000 of presenceBits2 guards field 250, gpsConfig_, in the mask's descending upper
   * range.
   */
  public final boolean hasGpsConfig()
  {
    return (presenceBits2 & 0x800000) == 8388608;
  }
  
  /**
   * Bit 0x10000000 of presenceBits2 guards field 245, sdCardConfig_.
   */
  public final boolean hasSdCardConfig()
  {
    return (presenceBits2 & 0x10000000) == 268435456;
  }
  
  /**
   * Bit 0x20000000 of presenceBits2 guards field 244, batteryConfig_.
   */
  public final boolean hasBatteryConfig()
  {
    return (presenceBits2 & 0x20000000) == 536870912;
  }
  
  /**
   * Field 23, the device info.
   */
  public final boolean hasDeviceInfo()
  {
    return hasLanguageInfo();
  }
  
  /**
   * Field 20, the firmware update status; it may arrive while connecting.
   */
  public final boolean hasHandshakeReply()
  {
    return hasTheme();
  }
  
  /**
   * Field 25, the firmware update progress; it may arrive while connecting.
   */
  public final boolean hasHandshakeConfirm()
  {
    return hasInputInfo();
  }
  
  /**
   * Field 21; it may be sent while connecting.
   */
  public final boolean hasHandshakeInfo()
  {
    return hasLocaleInfo();
  }
  
  /**
   * Field 18, the firmware update start; it may be sent while connecting.
   */
  public final boolean hasHandshakeStart()
  {
    return hasRegionInfo();
  }
  
  /**
   * Field 19, the firmware update end; it may be sent while connecting.
   */
  public final boolean hasHandshakeTime()
  {
    return hasCarrierInfo();
  }
  
  /**
   * Field 245, the probe; it may be sent while connecting.
   */
  public final boolean hasHandshakeConfig()
  {
    return hasSdCardConfig();
  }
  
  /**
   * Field 3, a firmware chunk; it may be sent while connecting.
   */
  public final boolean hasHandshakeUpdate()
  {
    return hasHardwareInfo();
  }
}
