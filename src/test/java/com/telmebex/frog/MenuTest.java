package com.telmebex.frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startReachesTheMainMenu() {
		Phone phone = Phone.start();
		assertEquals(1, MainActivity.currentScreen);
		assertTrue(phone.screen().contains("sprite gfx/menu/menu.png at 0,0 size 800x480"));
	}
}
