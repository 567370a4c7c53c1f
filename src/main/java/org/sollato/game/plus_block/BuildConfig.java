package org.sollato.game.plus_block;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
