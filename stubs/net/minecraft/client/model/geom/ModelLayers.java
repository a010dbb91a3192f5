// Stand-in for the game's class net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.HumanoidModel;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("minecraft:player#main", HumanoidModel::createMesh);
}
