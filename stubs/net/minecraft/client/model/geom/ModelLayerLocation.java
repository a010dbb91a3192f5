// Stand-in for the game's class net.minecraft.client.model.geom.ModelLayerLocation: a layer and its mesh.
package net.minecraft.client.model.geom;

import java.util.function.Supplier;

public record ModelLayerLocation(String name, Supplier<ModelPart> mesh) {}
