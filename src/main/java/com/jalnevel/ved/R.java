package com.jalnevel.ved;

/** Application-specific resources. */
public final class R {
  private R() {}

  /** Resource type-specific constants. */
  public static final class id {
    private id() {}

    public static final int loadImg = 0x7f0906cd;
    public static final int page_img = 0x7f09085e;
    public static final int viewPager2 = 0x7f090fa7;
  }

  /** Resource type-specific constants. */
  public static final class layout {
    private layout() {}

    public static final int activity_guide = 0x7f0c009a;
    public static final int activity_wx_pay_entry = 0x7f0c014f;
    public static final int guide_item = 0x7f0c0259;
    public static final int load_activity = 0x7f0c0346;
  }

  /** Resource type-specific constants. */
  public static final class string {
    private string() {}

    public static final int had_cancel_auth = 0x7f1303e8;
    public static final int had_denied_auth = 0x7f1303e9;
    public static final int user_cancel_pay = 0x7f130f1a;
  }

  /** Resource type-specific constants. */
  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f14000d;
    public static final int LoadTheme = 0x7f140152;
    public static final int LoadTheme2 = 0x7f140153;
    public static final int LoadTheme3 = 0x7f140154;
    public static final int Theme_BaseApp = 0x7f140287;
  }
}
