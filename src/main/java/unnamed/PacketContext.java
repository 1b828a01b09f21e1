package unnamed;

/**
 * What a packet is encoded for; MessageEncoder takes it and reads nothing of it.
 */
class PacketContext {
}
