package unnamed;

/**
 * A script, kept in a ScriptTable by its file name.
 */
class Script {
}
