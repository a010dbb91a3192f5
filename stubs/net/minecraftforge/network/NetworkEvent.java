// Stand-in for Forge's class net.minecraftforge.network.NetworkEvent: the context a packet is handled in.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        /** Runs the work on the client's main thread: the one delivering packets here. */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
