// Stand-in for the Bukkit server API: a horse, its variant and its owner.
package org.bukkit.entity;

public class Horse extends LivingEntity {

    /**
     * There are only two variants here; Bukkit's Horse.Variant also has HORSE, DONKEY and MULE.
     */
    public enum Variant {
        SKELETON_HORSE, UNDEAD_HORSE
    }

    private Variant variant;
    private boolean tamed;
    private Player owner;

    public Variant getVariant() {
        return variant;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public Player getOwner() {
        return owner;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }
}
