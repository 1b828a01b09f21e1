package unnamed;

/**
 * The kind of name list that owns a name.
 */
class ToolbarMode {
}
