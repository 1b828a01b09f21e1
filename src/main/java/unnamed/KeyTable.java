package unnamed;

/**
 * A table of keyed entries that can be searched by key and baked into a dense
 * array of samples.
 *
 * <p>After loading, the entries are turned into one sample per position between the first
 * and the last key, so that evaluation is a single array read for positions inside
 * that range. Positions outside it return the edge values.
 *
 * @see KeyEntry
 */
public class KeyTable {

    /** Index of the entry found by the last search, stored encoded. */
    int  currentCursor;

    boolean loaded;

    /**
     * One sample for every position from the first key to the last key.
     * Null until the table is rebuilt from its entries.
     */
    float[] sampleCache;

    /** Set when a search moves the cursor to another entry. */
    boolean dirty = true;

    KeyRef startKey;

    KeyRef endKey;

    boolean wrapped;

    /** Sample taken just before the first key. */
    float minValue;

    /** Sample taken just after the last key. */
    float maxValue;

    /** Key of the first entry, stored encoded. */
    int  firstIndex;

    /** Key of the last entry, stored encoded. */
    int  maxIndex;

    float firstDuration;

    float lastDuration;

    float defaultLow;

    float defaultHigh;

    float startWeight;

    float endWeight;

    float startSlope;

    float endSlope;

    float scale;

    float offset;

    boolean locked;

    static final int HEADER_SIZE = 68;

    /**
     * Reads a complete table from {@code buf} and populates this table's fields.
     *
     * <p>Steps:</p>
     * <ol>
     *   <li>{@code entryCount} — number of KeyEntry records that follow</li>
     *   <li>{@code defaultFlag} — looked up in the registry</li>
     *   <li>{@code startKey} and {@code endKey}</li>
     *   <li>{@code wrapped = (flag != 0)}</li>
     *   <li>{@code entryCount} KeyEntry instances, linked in sequence</li>
     * </ol>
     *
     * @param buf          the source buffer positioned at the start of a table block
     * @param keyBaseIndex forwarded to every created {@link KeyEntry#readFrom}
     * @return number of entries read
     */
    int load(final ByteReader buf, final int keyBaseIndex, final byte flag) {
        try {
            // Read entry count
            final int entryCount = buf.readCount(-986513430);

            final int defaultFlag = buf.readValue(1091635981);
            // Look up the record for the flag; the result is not kept
            if ((DefaultRecord) Registry.lookup(RegistryKeys.keyFor((byte) 17), defaultFlag, -267409232) == null) {
                // When the registry lookup finds nothing, any flag other than 32 fails the load here;
                // when it finds a record, this check is skipped.
                if (flag != 32) {
                    throw new IllegalStateException();
                }

                final DefaultRecord defaultRecord = DefaultRecord.DEFAULT;
            }

            // Reads advance the buffer, so the order count, flag, start, end, wrapped, entries
            // must match the stored layout and stay the same in parse and decodeFrom.
            this.startKey    = RefCodec.readRef(buf.readValue(2092139503), -192117213);
            this.endKey      = RefCodec.readRef(buf.readValue(911419065), 1480823090);
            this.wrapped      = buf.readValue(728873489) != 0;

            // Allocate exact entry array
            this.entries      = new KeyEntry[entryCount];

            // Read each entry and link it to the one before
            KeyEntry previous = null;
            // Entries are read back to back from the same buffer, so entryCount must equal the
            // number of records that follow.
            for (int i = 0; i < entryCount; i++) {
                // This check runs once per entry: with flag other than 32, a table of zero entries
                // still loads and any other table fails on its first entry.
                if (flag != 32) {
                    throw new IllegalStateException();
                }

                final KeyEntry entry = new KeyEntry();
                entry.readFrom(buf, keyBaseIndex, (short) 255);
                this.entries[i] = entry;
                // Each entry is linked to the next; the last keeps a null next, which the searches
                // take as the open upper end of the final range.
                if (null != previous) {
                    previous.next = entry;
                }
                previous = entry;
            }
            return entryCount;
        } catch (final RuntimeException ex) {
            // Fields assigned before a failure keep their new values; the failure leaves wrapped
            // under this tag.
            throw ErrorWrapper.wrap(ex, "fp.ac(" + ')');
        }
    }

    /** Ordered list of keyframe entries. Set to null once the samples are built. */
    KeyEntry[] entries;

    /**
     * Same reading as {@link #load}, without the argument checks.
     *
     * @return number of entries read
     */
    int parse(final ByteReader buf, final int keyBaseIndex) {
        // Same reads in the same order as load, without the checks on flag; the two must change
        // together.
        final int entryCount = buf.readCount(-986513430);
        final int defaultFlag = buf.readValue(780126541);
        if ((DefaultRecord) Registry.lookup(RegistryKeys.keyFor((byte) 69), defaultFlag, -981908960) == null) {
            final DefaultRecord defaultRecord = DefaultRecord.DEFAULT;
        }
        this.startKey = RefCodec.readRef(buf.readValue(1442384505), -1429629384);
        this.endKey = RefCodec.readRef(buf.readValue(1734992474), 806234668);
        this.wrapped = buf.readValue(1427866733) != 0;
        this.entries = new KeyEntry[entryCount];
        KeyEntry previous = null;
        for (int i = 0; i < entryCount; i++) {
            final KeyEntry entry = new KeyEntry();
            entry.readFrom(buf, keyBaseIndex, (short) 255);
            this.entries[i] = entry;
            if (null != previous) {
                previous.next = entry;
            }
            previous = entry;
        }
        return entryCount;
    }

    /** Returns the number of entries, or 0 once they have been dropped. */
    int getEntryCount() {
        return entries == null ? 0 : entries.length;
    }

    /** Returns the number of entries, or 0 once they have been dropped. */
    int getEntryTotal() {
        return entries == null ? 0 : entries.length;
    }

    /**
     * Returns the entry at the given parameter value, or {@code null} if out of bounds.
     *
     * @param parameterValue the parameter value used to locate the entry
     * @return the {@link KeyEntry} at the given parameter, or {@code null} on miss
     */
    KeyEntry getEntryFor(final float parameterValue) {
        // A result of -1 maps to null. Needs entries present: after a rebuild entries is null and
        // the search itself fails.
        final int index = searchIndex(parameterValue, 1065579882);
        return (index >= 0 && index < entries.length) ? entries[index] : null;
    }

    /**
     * Same lookup as getEntryFor; only the check value given to the search differs.
     */
    KeyEntry getEntryNear(final float parameterValue) {
        final int index = searchIndex(parameterValue, 751891578);
        return (index >= 0 && index < entries.length) ? entries[index] : null;
    }

    /**
     * Same lookup as {@link #getEntryFor(float)}.
     *
     * @param parameterValue the parameter value to search near
     * @return the {@link KeyEntry} found, or {@code null} if out of bounds
     */
    KeyEntry getEntryAround(final float parameterValue) {
        final int index = searchIndex(parameterValue, 1892807686);
        return (index >= 0 && index < entries.length) ? entries[index] : null;
    }

    /**
     * Finds the index of the entry whose key range holds the given value.
     *
     * <p>The entry under the cursor is tried first; otherwise a binary search runs over the
     * entries. When the result differs from the cursor, the cursor moves and the table is
     * marked dirty.
     *
     * @param parameterValue value to locate
     * @param flag           check value
     * @return the index of the entry, or -1 if the value is outside the key range
     */
    int searchIndex(final float parameterValue, final int flag) {
        // Any flag at or below -550724893 throws at the first guard reached; the callers in this
        // class pass larger values.
        try {
            // Fast path: the cursor entry holds the value when its key is at or below it and the
            // next key, if any, is above it. With keys 0, 10, 20 and the cursor on 1, every value
            // from 10 up to but not including 20 returns 1 with no search.
            if (-791571787 * this.currentCursor >= 0) {
                if (flag <= -550724893) {
                    throw new IllegalStateException();
                }
                if (-1040369201 * this.entries[-791571787 * this.currentCursor].key <= parameterValue) {
                    if (flag <= -550724893) {
                        throw new IllegalStateException();
                    }
                    // The last entry's range has no upper end, so any value at or above its key
                    // stays on it.
                    if (null == this.entries[this.currentCursor * -791571787].next) {
                        return -791571787 * this.currentCursor;
                    }
                    if (flag <= -550724893) {
                        throw new IllegalStateException();
                    }
                    if (-1040369201 * this.entries[this.currentCursor * -791571787].next.key > parameterValue) {
                        return -791571787 * this.currentCursor;
                    }
                }
            }
            // Values below the first key or above the last return -1 and leave the cursor and
            // dirty unchanged.
            if (!(parameterValue < firstIndexScaled(305936458))) {
                if (flag <= -550724893) {
                    throw new IllegalStateException();
                }
                if (!(parameterValue > getLastIndexOf(this, (byte) 19))) {
                    final int bound = countEntries(this, 1531647343);
                    int newCursor = -791571787 * this.currentCursor;
                    // With a bound of zero the search is skipped and the old cursor is returned.
                    if (bound > 0) {
                        if (flag <= -550724893) {
                            throw new IllegalStateException();
                        }
                        int lo = 0;
                        int hi = bound - 1;
                        do {
                            // Shift binds looser than plus, so this is (lo + hi) halved and
                            // rounded down; hi is the upper end of the window.
                            final int mid = hi + lo >> 1;
                            if (parameterValue < -1040369201 * this.entries[mid].key) {
                                if (flag <= -550724893) {
                                    throw new IllegalStateException();
                                }
                                // A value strictly between the previous key and this key belongs
                                // to the previous entry.
                                if (parameterValue > -1040369201 * this.entries[mid - 1].key) {
                                    if (flag <= -550724893) {
                                        throw new IllegalStateException();
                                    }
                                    newCursor = mid - 1;
                                    break;
                                }
                                hi = mid - 1;
                            } else {
                                // An exact hit on a key picks that key's own entry.
                                if (!(parameterValue > this.entries[mid].key * -1040369201)) {
                                    newCursor = mid;
                                    break;
                                }
                                if (flag <= -550724893) {
                                    throw new IllegalStateException();
                                }
                                // A value above this key and below the next belongs here. Example:
                                // keys 0, 10, 20, 30 and value 15: mid is 1, 15 is above 10 and
                                // below 20, so 1 is found.
                                if (parameterValue < this.entries[mid + 1].key * -1040369201) {
                                    if (flag <= -550724893) {
                                        throw new IllegalStateException();
                                    }
                                    newCursor = mid;
                                    break;
                                }
                                lo = mid + 1;
                            }
                        } while (lo <= hi);
                    }

                    // The cursor is written only on change, so dirty marks a move to another
                    // entry, not a repeated hit. If the loop ends with no match the old cursor
                    // stands.
                    if (newCursor != -791571787 * this.currentCursor) {
                        // Stored with 1011239837 and read back with -791571787; the two factors
                        // must change together, along with every read site.
                        this.currentCursor = newCursor * 1011239837;
                        this.dirty = true;
                    }
                    return -791571787 * this.currentCursor;
                }
                if (flag <= -550724893) {
                    throw new IllegalStateException();
                }
            }
            return -1;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ay(" + ')');
        }
    }

    /** Returns the decoded key of the last entry. */
    int getLastIndex() {
        return 81765977 * this.maxIndex;
    }

    /** Returns the decoded key of the first entry. */
    int getFirstIndex() {
        return 172949475 * this.firstIndex;
    }

    /** Returns the decoded key of the last entry. */
    int getLastIndexOffset() {
        return 81765977 * this.maxIndex;
    }

    /** Returns the last entry's key multiplied by another factor than {@link #getLastIndex()}. */
    int getLastIndexEncoded() {
        return 233984345 * this.maxIndex;
    }

    /** Returns the decoded key of the first entry. */
    int firstIndexScaled(final int flag) {
        try {
            return 172949475 * this.firstIndex;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.af(" + ')');
        }
    }

    /**
     * Finds the index of the entry whose key range holds the given value, like
     * {@link #searchIndex(float, int)} without the check value.
     *
     * @param parameterValue value to locate
     * @return the index of the entry, or -1 if the value is outside the key range
     */
    int findIndexNear(final float parameterValue) {
        if (-791571787 * this.currentCursor >= 0
                && -1040369201 * this.entries[-791571787 * this.currentCursor].key <= parameterValue
                && (null == this.entries[this.currentCursor * -791571787].next
                || -1040369201 * this.entries[this.currentCursor * -791571787].next.key > parameterValue)) {
            return -791571787 * this.currentCursor;
        }
        // Out-of-range values return -1 before the search; otherwise same cursor fast path and
        // binary search as searchIndex.
        if (parameterValue < firstIndexScaled(-504294791)) {
            return -1;
        }
        if (parameterValue > getLastIndexOf(this, (byte) 42)) {
            return -1;
        }
        final int bound = countEntries(this, 1239198590);
        int newCursor = -791571787 * this.currentCursor;
        if (bound > 0) {
            int lo = 0;
            int hi = bound - 1;
            do {
                final int mid = hi + lo >> 1;
                if (parameterValue < -1040369201 * this.entries[mid].key) {
                    if (parameterValue > -1040369201 * this.entries[mid - 1].key) {
                        newCursor = mid - 1;
                        break;
                    }
                    hi = mid - 1;
                } else {
                    if (!(parameterValue > this.entries[mid].key * -1040369201)) {
                        newCursor = mid;
                        break;
                    }
                    if (parameterValue < this.entries[mid + 1].key * -1040369201) {
                        newCursor = mid;
                        break;
                    }
                    lo = mid + 1;
                }
            } while (lo <= hi);
        }

        if (newCursor != -791571787 * this.currentCursor) {
            this.currentCursor = newCursor * 1011239837;
            this.dirty = true;
        }
        return -791571787 * this.currentCursor;
    }

    /**
     * Same search as {@link #findIndexNear(float)}.
     *
     * @param parameterValue value to locate
     * @return the index of the entry, or -1 if the value is outside the key range
     */
    int locateIndex(final float parameterValue) {
        if (-791571787 * this.currentCursor >= 0
                && -1040369201 * this.entries[-791571787 * this.currentCursor].key <= parameterValue
                && (null == this.entries[this.currentCursor * -791571787].next
                || -1040369201 * this.entries[this.currentCursor * -791571787].next.key > parameterValue)) {
            return -791571787 * this.currentCursor;
        }
        // Same range check, search and cursor update as findIndexNear.
        if (!(parameterValue < firstIndexScaled(1633748573)) && !(parameterValue > getLastIndexOf(this, (byte) 59))) {
            final int bound = countEntries(this, 1894385492);
            int newCursor = -791571787 * this.currentCursor;
            if (bound > 0) {
                int lo = 0;
                int hi = bound - 1;
                do {
                    final int mid = hi + lo >> 1;
                    if (parameterValue < -1040369201 * this.entries[mid].key) {
                        if (parameterValue > -1040369201 * this.entries[mid - 1].key) {
                            newCursor = mid - 1;
                            break;
                        }
                        hi = mid - 1;
                    } else {
                        if (!(parameterValue > this.entries[mid].key * -1040369201)) {
                            newCursor = mid;
                            break;
                        }
                        if (parameterValue < this.entries[mid + 1].key * -1040369201) {
                            newCursor = mid;
                            break;
                        }
                        lo = mid + 1;
                    }
                } while (lo <= hi);
            }
            if (newCursor != -791571787 * this.currentCursor) {
                this.currentCursor = newCursor * 1011239837;
                this.dirty = true;
            }
            return -791571787 * this.currentCursor;
        }
        return -1;
    }

    /**
     * Evaluates the table at the given position using the sample cache.
     *
     * <p><b>Edge handling:</b></p>
     * <ul>
     *   <li>position below the first key → {@code minValue}</li>
     *   <li>position above the last key → {@code maxValue}</li>
     *   <li>else → {@code sampleCache[position - firstIndexScaled()]}</li>
     * </ul>
     *
     * @param parameterValue the position to evaluate
     * @return sample value at that position
     */
    public float sampleAt(final int parameterValue) {
        // Both ends are inclusive and read the cache. Example: keys 5 to 9 give 5 slots; 7 reads
        // slot 2, 4 returns minValue, 10 returns maxValue. Inside the range the cache must already
        // be built.
        if (parameterValue < this.firstIndexScaled(1374573221)) {
            return this.minValue;
        }
        if (parameterValue > getLastIndexOf(this, (byte) 75)) {
            return this.maxValue;
        }
        return this.sampleCache[parameterValue - this.firstIndexScaled(-136699188)];
    }

    /** Returns the first entry's key multiplied by the last key's decoding factor. */
    int getFirstScaled(final byte flag) {
        try {
            return 81765977 * this.firstIndex;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ao(" + ')');
        }
    }

    /** Returns the decoded key of the last entry. */
    public static int getLastIndexOf(final KeyTable keyTable, final byte flag) {
        if (keyTable == null) {
            return keyTable.getFirstScaled(flag);
        }
        try {
            return 81765977 * keyTable.maxIndex;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ao(" + ')');
        }
    }

    /** Returns the last key minus the first key (total span). */
    int getSpan(final byte flag) {
        try {
            // Both ends are sampled, so the cache needs one slot more than this. Example: keys 5
            // and 9 give a span of 4 and 5 slots.
            return getLastIndexOf(this, (byte) 23) - this.firstIndexScaled(938623089);
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ad(" + ')');
        }
    }

    /**
     * Static form of {@link #parse}: reads the header and the entries into {@code keyTable}.
     *
     * @return number of entries read
     */
    public static int decodeFrom(final KeyTable keyTable, final ByteReader buf, final int keyBaseIndex) {
        if (keyTable == null) {
            keyTable.sampleAt(keyBaseIndex);
        }
        // Same reads in the same order as load and parse; each read advances the buffer.
        final int entryCount = buf.readCount(-986513430);

        final int defaultFlag = buf.readValue(1175362899);
        if ((DefaultRecord) Registry.lookup(RegistryKeys.keyFor((byte) 28), defaultFlag, 396480677) == null) {
            final DefaultRecord defaultRecord = DefaultRecord.DEFAULT;
        }
        keyTable.startKey = RefCodec.readRef(buf.readValue(2046219010), -549729589);
        keyTable.endKey = RefCodec.readRef(buf.readValue(907326625), -794226797);
        keyTable.wrapped = buf.readValue(692799590) != 0;
        keyTable.entries = new KeyEntry[entryCount];
        KeyEntry previous = null;

        for (int i = 0; i < entryCount; ++i) {
            KeyEntry entry = new KeyEntry();

            entry.readFrom(buf, keyBaseIndex, (short) 255);

            keyTable.entries[i] = entry;
            if (null != previous) {
                previous.next = entry;
            }

            previous = entry;
        }
        return entryCount;
    }

    /**
     * Once a rebuild drops the entries this returns 0, except that a flag at or below -941173411
     * then throws.
     */
    public static int countEntries(final KeyTable keyTable, final int flag) {
        if (keyTable == null) {
            keyTable.entryCount(flag);
        }

        try {
            if (keyTable.entries == null) {
                if (flag <= -941173411) {
                    throw new IllegalStateException();
                }
                return 0;
            }
            return keyTable.entries.length;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.as(" + ')');
        }
    }

    /**
     * Instance form of countEntries with the same rule on flag.
     */
    int entryCount(final int flag) {
        try {
            if (this.entries == null) {
                if (flag <= -941173411) {
                    throw new IllegalStateException();
                }
                return 0;
            }
            return this.entries.length;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.as(" + ')');
        }
    }

    /**
     * Returns the entry whose key range holds {@code parameterValue}, or {@code null}.
     */
    public static KeyEntry entryAt(final KeyTable keyTable, final float parameterValue) {
        if (keyTable == null) {
            return keyTable.getEntryNear(parameterValue);
        }
        // Goes through searchIndex, so the cursor may move and dirty may be set.
        final int index = keyTable.searchIndex(parameterValue, 474537597);
        return (index >= 0 && index < keyTable.entries.length) ? keyTable.entries[index] : null;
    }

    /**
     * A miss returns null without checking flag; once a match is found, flag must be below
     * -789880054 or the call throws.
     */
    KeyEntry entryAtKey(final float parameterValue, final int flag) {
        try {
            final int index = this.searchIndex(parameterValue, 583785526);
            if (index >= 0) {
                if (flag >= -789880054) {
                    throw new IllegalStateException();
                }
                if (index < this.entries.length) {
                    if (flag >= -789880054) {
                        throw new IllegalStateException();
                    }
                    return this.entries[index];
                }
            }
            return null;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.al(" + ')');
        }
    }

    /** Fills the shared area of the client with the given position and fixed size values. */
    static Area setSharedArea(final int x, final int y, final byte flag) {
        // Every call overwrites and returns the same shared object, so a caller keeping an earlier
        // result sees these new values. x and y are stored multiplied by fixed factors; width and
        // height are fixed stored values.
        try {
            client.sharedArea.x = x * -766324565;
            client.sharedArea.y = -383014883 * y;
            client.sharedArea.width = 884935809;
            client.sharedArea.height = 514241961;
            return client.sharedArea;
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.kr(" + ')');
        }
    }

    /** Builds the sample cache from the entries, then drops the entries. */
    public static void rebuild(final KeyTable keyTable) {
        // Needs at least one entry, as the first and last entries are read. The bounds are set
        // before the cache is sized, since getSpan reads them.
        keyTable.firstIndex = keyTable.entries[0].key * 1287465509;
        keyTable.maxIndex = keyTable.entries[countEntries(keyTable, -86054424) - 1].key * 494546023;
        // One slot per position with both ends included. Example: first key 5 and last key 9 give
        // 5 slots, indexed 0 to 4.
        keyTable.sampleCache = new float[keyTable.getSpan((byte) 7) + 1];
        for (int i = keyTable.firstIndexScaled(870477233); i <= getLastIndexOf(keyTable, (byte) 31); ++i) {
            // Samples are taken while entries is still present.
            keyTable.sampleCache[i - keyTable.firstIndexScaled(-25246251)] = PacketType.valueAt(keyTable, i, (byte) -128);
        }
        // From here on searches and entry lookups fail, as they read entries; evaluation uses only
        // the cache.
        keyTable.entries = null;
        // The edge values are sampled one position outside each end of the key range.
        keyTable.minValue = PacketType.valueAt(keyTable, keyTable.firstIndexScaled(1382535262) - 1, (byte) -77);
        keyTable.maxValue = PacketType.valueAt(keyTable, getLastIndexOf(keyTable, (byte) 65) + 1, (byte) -40);
    }

    /**
     * Compares two texts without regard to case. Æ, æ, Œ and œ are followed by an extra
     * E or e and ß by an extra s, so they compare like two letters.
     *
     * @return a negative number, zero or a positive number as {@code text} sorts before,
     *         together with or after {@code other}
     */
    public static int compareText(final CharSequence text, final CharSequence other, final CollationMode mode, final short flag) {
        try {
            // Every guarded branch throws unless flag is 3119.
            int length = text.length();
            int otherLength = other.length();
            int index = 0;
            int otherIndex = 0;
            int pending = 0;
            int otherPending = 0;
            while (true) {
                // Both texts count as used up only with no expanded letter pending: while one
                // waits, index - pending stays below length.
                if (index - pending >= length && otherIndex - otherPending >= otherLength) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    // Tie-break for texts equal after folding and ignoring case: compare the
                    // unfolded letters, still ignoring case, from the end when mode is FROM_END.
                    int min = Math.min(length, otherLength);
                    for (int i = 0; i < min; i++) {
                        if (flag != 3119) {
                            throw new IllegalStateException();
                        }
                        int otherPos;
                        int pos;
                        if (CollationMode.FROM_END == mode) {
                            if (flag != 3119) {
                                throw new IllegalStateException();
                            }
                            pos = length - 1 - i;
                            otherPos = otherLength - 1 - i;
                        } else {
                            otherPos = i;
                            pos = i;
                        }
                        char ch = text.charAt(pos);
                        char otherCh = other.charAt(otherPos);
                        if (ch != otherCh) {
                            if (flag != 3119) {
                                throw new IllegalStateException();
                            }
                            if (Character.toUpperCase(ch) != Character.toUpperCase(otherCh)) {
                                if (flag != 3119) {
                                    throw new IllegalStateException();
                                }
                                char lower = Character.toLowerCase(ch);
                                char otherLower = Character.toLowerCase(otherCh);
                                if (lower != otherLower) {
                                    if (flag != 3119) {
                                        throw new IllegalStateException();
                                    }
                                    return CharOrder.rank(lower, mode, 945303660) - CharOrder.rank(otherLower, mode, 945303660);
                                }
                            }
                        }
                    }
                    // Lengths can still differ here, as an expanded letter counts as two; the
                    // shorter text sorts first.
                    int lengthDiff = length - otherLength;
                    if (0 != lengthDiff) {
                        if (flag != 3119) {
                            throw new IllegalStateException();
                        }
                        return lengthDiff;
                    }
                    // Last tier: an exact, case-sensitive comparison from the start, so texts that
                    // differ only in case still get an order.
                    for (int i = 0; i < min; i++) {
                        if (flag != 3119) {
                            throw new IllegalStateException();
                        }
                        char ch = text.charAt(i);
                        char otherCh = other.charAt(i);
                        if (otherCh != ch) {
                            if (flag != 3119) {
                                throw new IllegalStateException();
                            }
                            return CharOrder.rank(ch, mode, 945303660) - CharOrder.rank(otherCh, mode, 945303660);
                        }
                    }
                    // Reached only when both texts are identical char for char.
                    return 0;
                }
                // Text used up first sorts before other. Example: "ab" against "abc" returns -1.
                if (index - pending >= length) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    return -1;
                }
                if (otherIndex - otherPending >= otherLength) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    return 1;
                }
                char c;
                // A pending expansion letter is used in place of the next character, and index
                // does not move.
                if (0 != pending) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    c = (char) pending;
                } else {
                    c = text.charAt(index++);
                }
                char otherC;
                if (0 != otherPending) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherC = (char) otherPending;
                } else {
                    otherC = other.charAt(otherIndex++);
                }
                int expansion;
                if ('\u00c6' == c) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    expansion = 69;
                } else if ('\u00e6' == c) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    expansion = 101;
                } else if ('\u00df' == c) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    expansion = 115;
                } else if ('\u0152' == c) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    expansion = 69;
                } else if ('\u0153' == c) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    expansion = 101;
                } else {
                    expansion = 0;
                }
                // Recomputed on every pass: a pending letter has no expansion itself, so pending
                // drops back to 0 once used. Example: "Æx" is read as Æ, then E, then x.
                pending = expansion;
                int otherExpansion;
                if ('\u00c6' == otherC) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherExpansion = 69;
                } else if ('\u00e6' == otherC) {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherExpansion = 101;
                } else if (otherC == '\u00df') {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherExpansion = 115;
                } else if (otherC == '\u0152') {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherExpansion = 69;
                } else if (otherC == '\u0153') {
                    if (flag != 3119) {
                        throw new IllegalStateException();
                    }
                    otherExpansion = 101;
                } else {
                    otherExpansion = 0;
                }
                otherPending = otherExpansion;
                char folded = CharFolding.fold(c, mode, (short) 14792);
                char otherFolded = CharFolding.fold(otherC, mode, (short) 23789);
                // Letters count as equal when the folded forms match exactly or in upper or lower
                // case; otherwise their CharOrder ranks decide.
                if (otherFolded != folded && Character.toUpperCase(folded) != Character.toUpperCase(otherFolded)) {
                    char lower = Character.toLowerCase(folded);
                    char otherLower = Character.toLowerCase(otherFolded);
                    if (lower != otherLower) {
                        if (flag != 3119) {
                            throw new IllegalStateException();
                        }
                        return CharOrder.rank(lower, mode, 945303660) - CharOrder.rank(otherLower, mode, 945303660);
                    }
                }
            }
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ac(" + ')');
        }
    }

    /** Instance form of {@link #rebuild(KeyTable)}. */
    void rebuildSamples() {
        // Same steps in the same order as rebuild.
        this.firstIndex = this.entries[0].key * 1287465509;
        this.maxIndex = this.entries[countEntries(this, 574101612) - 1].key * 494546023;
        this.sampleCache = new float[this.getSpan((byte) 7) + 1];
        for (int i = this.firstIndexScaled(1747860576); i <= getLastIndexOf(this, (byte) 90); ++i) {
            this.sampleCache[i - this.firstIndexScaled(492883358)] = PacketType.valueAt(this, i, (byte) -88);
        }
        this.entries = null;
        this.minValue = PacketType.valueAt(this, this.firstIndexScaled(-216705877) - 1, (byte) -23);
        this.maxValue = PacketType.valueAt(this, getLastIndexOf(this, (byte) 75) + 1, (byte) -55);
    }

    public static void recompute(final KeyTable keyTable, final byte flag) {
        if (keyTable == null) {
            keyTable.recomputeInstance(flag);
            return;
        }

        try {
            // Same steps in the same order as rebuild; a failure leaves wrapped under a tag.
            keyTable.firstIndex = keyTable.entries[0].key * 1287465509;
            keyTable.maxIndex = keyTable.entries[countEntries(keyTable, 2094109133) - 1].key * 494546023;
            keyTable.sampleCache = new float[keyTable.getSpan((byte) 14) + 1];
            for (int i = keyTable.firstIndexScaled(1436687785); i <= getLastIndexOf(keyTable, (byte) 73); ++i) {
                keyTable.sampleCache[i - keyTable.firstIndexScaled(1938449857)] = PacketType.valueAt(keyTable, i, (byte) -121);
            }
            keyTable.entries = null;
            keyTable.minValue = PacketType.valueAt(keyTable, keyTable.firstIndexScaled(499867493) - 1, (byte) -54);
            keyTable.maxValue = PacketType.valueAt(keyTable, getLastIndexOf(keyTable, (byte) 34) + 1, (byte) -4);
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ax(" + ')');
        }
    }

    /**
     * Static form of {@link #sampleAt(int)}.
     *
     * @param keyTable       the table to evaluate
     * @param parameterValue the position to evaluate
     * @return sample value, or the edge value outside the key range
     */
    public static float sampleFrom(final KeyTable keyTable, final int parameterValue) {
        if (keyTable == null) {
            keyTable.sampleAt(parameterValue);
        }
        if (parameterValue < keyTable.firstIndexScaled(1787825041)) {
            return keyTable.minValue;
        }
        if (parameterValue > getLastIndexOf(keyTable, (byte) 89)) {
            return keyTable.maxValue;
        }
        return keyTable.sampleCache[parameterValue - keyTable.firstIndexScaled(477604381)];
    }

    /**
     * Static form of {@link #sampleAt(int)} with a check value.
     *
     * @param keyTable       the table to evaluate
     * @param parameterValue the position to evaluate
     * @param flag           check value
     * @return sample value, or the edge value outside the key range
     */
    public static float sampleWithFlag(final KeyTable keyTable, final int parameterValue, final int flag) {
        if (keyTable == null) {
            return keyTable.sampleOrEdge(parameterValue, parameterValue);
        }

        try {
            // Below the first key, flag must be above 1628486820 or the call throws; other
            // positions never check it.
            if (parameterValue < keyTable.firstIndexScaled(881422803)) {
                if (flag <= 1628486820) {
                    throw new IllegalStateException();
                }
                return keyTable.minValue;
            }
            if (parameterValue > getLastIndexOf(keyTable, (byte) 41)) {
                return keyTable.maxValue;
            }
            return keyTable.sampleCache[parameterValue - keyTable.firstIndexScaled(755046307)];
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ah(" + ')');
        }
    }

    KeyTable() {
        // Zero reads back as index 0, so the first search tries the first entry.
        this.currentCursor = 0;
        this.dirty = true;
    }

    /**
     * Evaluates the table at the given position, returning {@code minValue} or
     * {@code maxValue} outside the key range, as {@link #sampleWithFlag} does.
     */
    public float sampleOrEdge(int parameterValue, final int flag) {
        try {
            // Below the first key, flag must be above 1628486820 or the call throws.
            if (parameterValue < this.firstIndexScaled(881422803)) {
                if (flag <= 1628486820) {
                    throw new IllegalStateException();
                }
                return this.minValue;
            }
            if (parameterValue > getLastIndexOf(this, (byte) 41)) {
                return this.maxValue;
            }
            return this.sampleCache[parameterValue - this.firstIndexScaled(755046307)];
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ah(" + ')');
        }
    }

    /**
     * Evaluates the table at the given position using the sample cache.
     * Same as {@link #sampleAt(int)}.
     */
    public float sampleClamped(final int parameterValue) {
        if (parameterValue < this.firstIndexScaled(1263369428)) {
            return this.minValue;
        }
        if (parameterValue > getLastIndexOf(this, (byte) 107)) {
            return this.maxValue;
        }
        return this.sampleCache[parameterValue - this.firstIndexScaled(-71134104)];
    }

    public static int getFlagValue(final FlagSet flags, final int keyOffset) {
        if (flags == null) {
            return flags.defaultFlag(keyOffset);
        }
        // A stored value is returned only for a set flag; other offsets read as 0.
        return flags.hasFlag(keyOffset, (byte) 0) ? flags.values[keyOffset] : 0;
    }

    /**
     * Builds the sample cache from the entries and drops the entries, storing the edge
     * samples in {@code minValue} and {@code maxValue}.
     */
    void recomputeInstance(final byte flag) {
        try {
            this.firstIndex = this.entries[0].key * 1287465509;
            this.maxIndex = this.entries[countEntries(this, 2094109133) - 1].key * 494546023;
            this.sampleCache = new float[this.getSpan((byte) 14) + 1];
            for (int i = this.firstIndexScaled(1436687785); i <= getLastIndexOf(this, (byte) 73); ++i) {
                this.sampleCache[i - this.firstIndexScaled(1938449857)] = PacketType.valueAt(this, i, (byte) -121);
            }
            this.entries = null;
            this.minValue = PacketType.valueAt(this, this.firstIndexScaled(499867493) - 1, (byte) -54);
            this.maxValue = PacketType.valueAt(this, getLastIndexOf(this, (byte) 34) + 1, (byte) -4);
        } catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fp.ax(" + ')');
        }
    }

}
