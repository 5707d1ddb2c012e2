// Stand-in for Minecraft's EntityDataSerializer, written for World 0: the stand-in keeps synced values in
// one process, so a serializer only names the value's type.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
