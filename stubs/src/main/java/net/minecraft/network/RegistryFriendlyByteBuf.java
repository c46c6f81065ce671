// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer with separate write and read positions.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
	/**
	 * Fixed at 1024 bytes, unlike the game's buffer, which grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public void writeDouble(double value) {
		bytes.putDouble(value);
	}

	public double readDouble() {
		double value = bytes.getDouble(readerIndex);
		readerIndex += Double.BYTES;
		return value;
	}
}
