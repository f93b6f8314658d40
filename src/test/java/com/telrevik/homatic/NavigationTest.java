/*
 * Checks the paths between screens by clicking buttons and following the Intents they start. open
 * fully starts a screen; follow clicks one button, asserts the activity class its Intent names,
 * and starts that activity from the same Intent so anything it carries arrives. BluetoothChatTest
 * reuses both.
 */
package com.telrevik.homatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static Activity open(Class<? extends Activity> screen) {
        // setup runs the lifecycle through visible, so listeners set in onCreate are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks a button of the screen, checks which screen it starts and opens that one with the same Intent. */
    static Activity follow(Activity from, int button, Class<? extends Activity> to) {
        from.findViewById(button).performClick();
        // Removes the oldest recorded start, so several buttons clicked in turn on one screen are
        // each checked against their own Intent; if nothing started, this is null and the next
        // line fails.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(to, started).setup().get();
    }

    @Test
    public void mainMenuOpensEveryScreen() {
        // The menu is never finished, so every button is followed from this one instance.
        Activity main = open(MainActivity.class);
        follow(main, R.id.b1, Light.class);
        follow(main, R.id.b2, FanControls.class);
        // For these screens a control from their layout must also be present, which shows the
        // right layout was set.
        assertNotNull(follow(main, R.id.b3, TvControls.class).findViewById(R.id.tv_off));
        assertNotNull(follow(main, R.id.b4, Accontrols.class).findViewById(R.id.ac_on));
        assertNotNull(follow(main, R.id.b5, Pccontrols.class).findViewById(R.id.pc_on));
        Activity about = follow(main, R.id.btn_about, About.class);
        follow(about, R.id.btn_about_end, MainActivity.class);
    }

    @Test
    public void lightsLeadToTheirRoomsAndEachSwitchToTheBoard() {
        Activity light = open(Light.class);
        Activity bedroom = follow(light, R.id.btn_room1_light, Bedroom.class);
        Activity commonroom = follow(light, R.id.btn_room2_light, Commonroom.class);
        // On and off switches of both rooms start the chat screen; only the target class is
        // checked, not what the Intent carries.
        follow(bedroom, R.id.light1_on, BluetoothChat.class);
        follow(bedroom, R.id.light1_off, BluetoothChat.class);
        follow(commonroom, R.id.light2_on, BluetoothChat.class);
        follow(commonroom, R.id.light2_off, BluetoothChat.class);
    }

    @Test
    public void fansLeadToTheirRoomsAndEachSwitchToTheBoard() {
        Activity fans = open(FanControls.class);
        Activity room1 = follow(fans, R.id.btn_room1_fan, Fanroom1.class);
        Activity common = follow(fans, R.id.btn_room2_fan, FanCommonRoom.class);
        follow(room1, R.id.fan1_on, BluetoothChat.class);
        follow(room1, R.id.fan1_off, BluetoothChat.class);
        follow(common, R.id.fan2_on, BluetoothChat.class);
        follow(common, R.id.fan2_off, BluetoothChat.class);
    }
}
