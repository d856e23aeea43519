/*
 * Gets the task module's shortcut service by its ARouter path and checks which launcher shortcuts
 * it creates and which it disables for the current session.
 */
package com.jalnomex.kfx.taskcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnomex.kfx.core.callback.IShortcutsService;
import com.jalnomex.kfx.core.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The launcher shortcuts of the task module: receive, publish and wait-confirm, only signed in. */
@RunWith(RobolectricTestRunner.class)
public class TaskShortcutsTest {

    /**
     * Each call looks the service up again and initialises it with the application before it is
     * used.
     */
    private IShortcutsService service() {
        IShortcutsService service = (IShortcutsService) ARouter.getInstance().build("/task_contract/task_short_cuts").navigation();
        service.init(RuntimeEnvironment.getApplication());
        return service;
    }

    @Test
    public void signedInTheThreeShortcutsOpenTheirScreens() {
        TaskTestSupport.signIn(0);
        List<ShortcutInfo> shortcuts = service().createShortcuts();

        // The order is checked too: the receive, publish and wait-confirm activities, each matched
        // by class name.
        assertEquals(3, shortcuts.size());
        assertEquals("com.jalnomex.kfx.taskcontract.view.activity.MainTaskListActivity",
                shortcuts.get(0).getIntent().getComponent().getClassName());
        assertEquals("com.jalnomex.kfx.taskcontract.view.activity.MainDemandListActivity",
                shortcuts.get(1).getIntent().getComponent().getClassName());
        assertEquals("com.jalnomex.kfx.taskcontract.view.AwaitTaskToSureActicity",
                shortcuts.get(2).getIntent().getComponent().getClassName());
        // When signed in, no shortcut is disabled.
        assertTrue(service().disableShortcuts().isEmpty());
    }

    @Test
    public void signedOutNoneIsOfferedAndAllAreDisabled() {
        UserSession.clearSession();
        assertTrue(service().createShortcuts().isEmpty());
        // When signed out, no shortcut is created and four are disabled, one more than the three
        // created when signed in.
        assertEquals(4, service().disableShortcuts().size());
    }
}
