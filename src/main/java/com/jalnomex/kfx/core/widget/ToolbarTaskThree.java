/*
 * A Runnable that calls colorTitle on the CustomToolbar it was created with; because the
 * constructor is private, create is how other classes obtain one.
 */
package com.jalnomex.kfx.core.widget;

final class ToolbarTaskThree implements java.lang.Runnable {
  private final CustomToolbar toolbar;

  private ToolbarTaskThree(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static java.lang.Runnable create(CustomToolbar toolbar) {
    return new ToolbarTaskThree(toolbar);
  }

  @Override public void run() {
    toolbar.colorTitle();
  }
}
