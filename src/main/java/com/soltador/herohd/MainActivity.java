package com.soltador.herohd;

import com.sdk.platform.UnityActivity;

/** The launcher: the game activity itself. */
public class MainActivity extends UnityActivity {
}
