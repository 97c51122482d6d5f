package com.telmebex.frog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.andengine.engine.Engine;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: MainActivity started under Robolectric, driven by one command a line from
 * standard input (tap X Y, drag X1 Y1 X2 Y2, wait S, back, menu, pause, resume, yes, no), with
 * the screen printed once started and after each command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void session() throws Exception {
		// The screen goes to standard output; the app's own log lines go to standard error.
		PrintStream screen = System.out;
		System.setOut(System.err);
		try {
			play(screen);
		} finally {
			System.setOut(screen);
		}
	}

	private static void play(PrintStream screen) throws Exception {
		Phone phone = Phone.start();
		print(phone, screen);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) {
				continue;
			}
			screen.println("> " + line.trim());
			if (!phone.run(line)) {
				screen.println("unknown command: " + line.trim());
				continue;
			}
			print(phone, screen);
		}
	}

	/** Prints the frame drawn after the command: one engine frame passes first. */
	private static void print(Phone phone, PrintStream screen) {
		phone.waitSeconds(Engine.TICK_MILLIS / 1000f);
		for (String line : phone.screen()) {
			screen.println(line);
		}
		screen.println();
	}
}
