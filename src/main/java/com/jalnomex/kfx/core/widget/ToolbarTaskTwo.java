/*
 * A Runnable that calls centerTitle on the CustomToolbar it was created with; because the
 * constructor is private, create is how other classes obtain one.
 */
package com.jalnomex.kfx.core.widget;

final class ToolbarTaskTwo implements java.lang.Runnable {
  private final CustomToolbar toolbar;

  private ToolbarTaskTwo(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static java.lang.Runnable create(CustomToolbar toolbar) {
    return new ToolbarTaskTwo(toolbar);
  }

  @Override public void run() {
    toolbar.centerTitle();
  }
}
