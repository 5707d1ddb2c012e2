// Stand-in for Minecraft's EntityDataAccessor, written for World 0: names one synced value of an entity.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
