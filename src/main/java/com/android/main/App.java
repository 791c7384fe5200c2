/*
 * Base Application of the game's shell. GameApp extends it, and its overrides reach Application's
 * own methods through super.
 */
package com.android.main;

import android.app.Application;

public class App extends Application {
}
