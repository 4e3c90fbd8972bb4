package com.google.example.games.basegameutils;

/** Stand-in for Google Play Games sign-in. */
public class GameHelper {
}
