/*
 * Declares the custom permission name as a compile-time constant.
 */
package org.sollato.game.plus_block;

public final class Manifest {
    public static final class permission {
            public static final String JPUSH_MESSAGE="org.sollato.game.plus_block.permission.JPUSH_MESSAGE";
    }
}
