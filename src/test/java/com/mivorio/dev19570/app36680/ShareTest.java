/*
 * Tests the Share submenu of the reader's options menu. addShareTarget registers fake apps for a
 * text/plain ACTION_SEND in the shadow package manager, and openShareMenu runs the Share item so
 * its submenu gets filled. The test opens the reader on the second entry and picks targets by
 * submenu id. It checks the intent sent and that each pick moves a target up in the list.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final FeedServer server = FeedTest.newServer();

    @After
    public void stop() {
        server.close();
    }

    /**
     * The package manager resolves ACTION_SEND text/plain to this entry. Its nonLocalizedLabel is
     * what the submenu shows.
     */
    private static void addShareTarget(String packageName, String label) {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = packageName;
        target.activityInfo.name = packageName + ".Share";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = packageName;
        target.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
    }

    /** Opens the reader's Share submenu as the action bar does. */
    private static SubMenu openShareMenu(MenuBuilder menu, MenuItem share) {
        // Running the item's action, as a tap does, fills its submenu, which is only read
        // afterwards.
        menu.performIdentifierAction(share.getItemId(), 0);
        return share.getSubMenu();
    }

    @Test
    public void sharesTheArticleWithTheChosenAppAndRanksItByHistory() throws Exception {
        addShareTarget("org.example.mail", "Mail");
        addShareTarget("org.example.chat", "Chat");
        RSSClassicContentActivity reader = ReaderTest.openReader(server, 0, 1);
        MenuBuilder menu = new MenuBuilder(reader);
        reader.onCreateOptionsMenu(menu);
        // Share is the second item of the options menu.
        MenuItem share = menu.getItem(1);
        SubMenu targets = openShareMenu(menu, share);
        assertEquals(2, targets.size());
        // With no share history yet, targets are listed in the order they were registered.
        assertEquals("Mail", targets.getItem(0).getTitle().toString());
        assertEquals("Chat", targets.getItem(1).getTitle().toString());

        // Id 1 picks the second entry, Chat, as the package check on the started intent confirms.
        targets.performIdentifierAction(1, 0);
        Intent shared = shadowOf(reader).getNextStartedActivity();
        assertEquals("org.example.chat", shared.getComponent().getPackageName());
        // The article's link goes as the text and its title as the subject.
        assertEquals(server.url("/second.html"), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Second", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        // The picks so far are Chat twice and Mail once, so on reopening Chat ranks first.
        targets.performIdentifierAction(0, 0);
        targets = openShareMenu(menu, share);
        targets.performIdentifierAction(1, 0);
        targets = openShareMenu(menu, share);
        assertEquals("Chat", targets.getItem(0).getTitle().toString());
        // Clears the queue so the null check below sees only what the last pick starts.
        shadowOf(reader).clearNextStartedActivities();

        // With eligibilityCheck set to null, picking a target must start no activity.
        reader.shareProvider.eligibilityCheck = null;
        targets.performIdentifierAction(0, 0);
        assertNull(shadowOf(reader).getNextStartedActivity());
    }
}
