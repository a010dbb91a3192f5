// Stand-in for the game's class net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

import java.util.Objects;

public final class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "namespace:path"; without a namespace, "minecraft". */
    public ResourceLocation(String id) {
        // No character check, and a leading colon gives an empty namespace; the game rejects bad
        // characters and reads minecraft there.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    /** Whether the resources hold assets/namespace/file; the game's own ("minecraft") count as held. */
    public boolean isHeld(String file) {
        return namespace.equals("minecraft")
                || ResourceLocation.class.getClassLoader().getResource("assets/" + namespace + "/" + file) != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation o && o.namespace.equals(namespace) && o.path.equals(path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
