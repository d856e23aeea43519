/*
 * Retry action for the list's error state. It reloads groups exactly as a pull refresh does,
 * reading the fragment's presenter and loader when it runs.
 */
package com.jalnomex.kfx.community.view.fragment;

final class RefreshTask implements Runnable {

    private final CommMyGroupListFragment fragment;

    private RefreshTask(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CommMyGroupListFragment fragment) {
        return new RefreshTask(fragment);
    }

    @Override
    public void run() {
        fragment.presenter.loadGroups(
                false, fragment.loader);
    }
}
