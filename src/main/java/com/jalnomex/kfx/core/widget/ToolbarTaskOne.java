/*
 * A Runnable that calls showTitle on the CustomToolbar it was created with; because the
 * constructor is private, create is how other classes obtain one.
 */
package com.jalnomex.kfx.core.widget;

final class ToolbarTaskOne implements java.lang.Runnable {
  private final CustomToolbar toolbar;

  private ToolbarTaskOne(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static java.lang.Runnable create(CustomToolbar toolbar) {
    return new ToolbarTaskOne(toolbar);
  }

  @Override public void run() {
    toolbar.showTitle();
  }
}
