package com.mellalin.bikestuntgame;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class CarRaceMainActivity extends AndroidApplication {
}
