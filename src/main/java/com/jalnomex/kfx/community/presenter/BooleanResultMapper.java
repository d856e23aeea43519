package com.jalnomex.kfx.community.presenter;

// Maps a finished request to the flag that was requested.
final class BooleanResultMapper implements rx.functions.Func1 {
  private final boolean value;

  private BooleanResultMapper(boolean value) {
    this.value = value;
  }

  public static rx.functions.Func1 create(boolean value) {
    return new BooleanResultMapper(value);
  }

  /**
   * The input is ignored: create(true) yields true for any value.
   */
  @Override
  public Object call(Object o) {
    return value;
  }
}
