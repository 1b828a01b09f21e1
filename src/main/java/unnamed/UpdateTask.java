package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that hands its buffer and version to {@link UpdateHost#applyUpdate}.
 */
class UpdateTask implements Callable {
    final UpdateHost host;
    final ByteReader buffer;
    final int version;
    static final int LIMIT = 338;

    public static int hashOf(OptionFilter filter) {
        if (filter == null) {
            filter.hashValue();
        }
        // Combines the four parts with factor 31 from a start of 1, in float arithmetic. Example:
        // all parts 0 give 31, 961, 29791, then 923521. Above 2^24 floats drop low digits, and the
        // int cast clamps out-of-range results.
        float hash = 1.0F * 31.0F + filter.partA;
        hash = filter.partB + 31.0F * hash;
        return (int) ((filter.partC + 31.0F * hash) * 31.0F + filter.partD);
    }

    @Override
    public Object call() {
        // Always returns null; failures leave wrapped under a tag. The other entry points call the
        // same method without wrapping.
        try {
            UpdateHost.applyUpdate(this.host, this.buffer, this.version, 987411017);
            return null;
        } catch (final RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fr.call(" + ')');
        }
    }

    /** Hands the buffer and version to the host, like {@link #call()}. */
    public Object runUpdate() {
        UpdateHost.applyUpdate(this.host, this.buffer, this.version, 987411017);
        return null;
    }

    /** Hands the buffer and version to the host, like {@link #call()}. */
    public Object execute() {
        UpdateHost.applyUpdate(this.host, this.buffer, this.version, 987411017);
        return null;
    }

    public static Object start(final UpdateTask task) {
        UpdateHost.applyUpdate(task.host, task.buffer, task.version, 987411017);
        return null;
    }

    /** Hands the buffer and version to the host, like {@link #call()}. */
    public Object invoke() {
        UpdateHost.applyUpdate(this.host, this.buffer, this.version, 987411017);
        return null;
    }

    public static Object dispatch(final UpdateTask task) {
        UpdateHost.applyUpdate(task.host, task.buffer, task.version, 987411017);
        return null;
    }

    /** Constructs a task for the given host, buffer and version. */
    UpdateTask(final UpdateHost host, final ByteReader buffer, final int version) {
        this.host = host;
        this.buffer = buffer;
        this.version = version;
    }

    /** Returns the three update modes as an array. */
    public static UpdateMode[] getAllModes(final int flag) {
        try {
            // A new array on every call, so callers may change it.
            return new UpdateMode[]{UpdateMode.FULL, UpdateMode.PARTIAL, UpdateMode.QUICK};
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fr.ac(" + ')');
        }
    }

}
