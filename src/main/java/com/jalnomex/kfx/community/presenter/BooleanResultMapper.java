package com.jalnomex.kfx.community.presenter;

// Maps a finished request to the flag that was requested.
final class BooleanResultMapper implements f.d.p {
  private final boolean value;

  private BooleanResultMapper(boolean value) {
    this.value = value;
  }

  public static f.d.p create(boolean value) {
    return new BooleanResultMapper(value);
  }

  /**
   * The input is ignored: create(true) yields true for any value.
   */
  @Override
  public Object a(Object o) {
    return value;
  }
}
