package unnamed;

/**
 * The world map element definitions, by id, as MapElementDefinition.init decoded them.
 */
class LongCodec {
	static MapElementDefinition[] definitions = new MapElementDefinition[0];
}
