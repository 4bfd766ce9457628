// Stand-in for the host's UseAnim: how a held item is drawn while in use.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
