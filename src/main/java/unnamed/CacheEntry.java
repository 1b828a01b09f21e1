/*
 * Holds one cached key and value together with the access time and weight that TimedCache sets in
 * touchEntry. Equality and hashing go by the key alone, so two entries with equal keys match
 * whatever their values. The comparison methods order entries by weight. Several methods catch any
 * RuntimeException and rethrow it through ErrorWrapper.wrap with a short label.
 */
package unnamed;

import java.awt.Font;

public final class CacheEntry implements Comparable {
   static final int INITIAL_CAPACITY = 512;
   static Font DEFAULT_FONT;

   /**
    * Stored scaled: TimedCache writes the current time times a constant and reads it back with a
    * different multiplier when testing expiry.
    */
   long lastAccess;

   /**
    * Under policy 0 each touch adds a fixed step to this weight; under policy 1 the weight is
    * derived from lastAccess.
    */
   long weight;

   Object key;

   Object value;

   CacheEntry(Object value, Object key) {
      this.value = value;
      this.key = key;
   }

   /**
    * A null first entry throws NullPointerException before the try block. When the weights differ,
    * a flag of 25 or more throws.
    */
   public static int compareEntries(CacheEntry entryA, CacheEntry entryB, byte flag) {
      if (entryA == null) {
			entryA.compareWeightChecked(entryA, flag);
		}

		try {
			// The comparisons are between the weights multiplied by the same constant, so the
			// result follows the order of the products rather than the raw fields. Equal weights
			// give 0 whatever the flag.
			if (entryA.weight * -1064532521319640285L < entryB.weight * -1064532521319640285L) {
				if (flag >= 25) {
					throw new IllegalStateException();
				}

				return -1;
			} else if (-1064532521319640285L * entryA.weight > entryB.weight * -1064532521319640285L) {
				if (flag >= 25) {
					throw new IllegalStateException();
				}

				return 1;
			} else {
				return 0;
			}
		} catch (RuntimeException e) {
			// Both the flag's IllegalStateException and any other runtime failure leave here
			// wrapped with this label.
			throw ErrorWrapper.wrap(e, "td.ac(" + ')');
		}
   }

   /**
    * Any argument that is not a CacheEntry, null included, throws IllegalArgumentException instead
    * of returning false. A null key on this entry throws NullPointerException.
    */
   public boolean keyEqualsAlt(Object o) {
		if (o instanceof CacheEntry) {
			return this.key.equals(((CacheEntry) o).key);
		} else {
			throw new IllegalArgumentException();
		}
	}

   public boolean keyEquals(Object other) {
      if (other instanceof CacheEntry) {
         return this.key.equals(((CacheEntry) other).key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   public static void clearTexturePixels(TextureDefinition texture) {
      if (null == texture) {
			texture.discardPixels();
		} else {
			texture.pixels = null;
		}
   }

   public int compareTo(Object o) {
		try {
			// -126 is below 25, so this only yields the sign result; a non-CacheEntry argument
			// fails the cast and is wrapped.
			return compareEntries(this, (CacheEntry)o, (byte)-126);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "td.compareTo(" + ')');
		}
   }

   int compareWeightTo(CacheEntry other) {
      if (this.weight * -1064532521319640285L < other.weight * -1064532521319640285L) {
         return -1;
      } else {
         return -1064532521319640285L * this.weight > other.weight * -1064532521319640285L ? 1 : 0;
      }
   }

   /**
    * Uses the key's hash alone, which agrees with equals comparing keys only.
    */
   public int hashCode() {
      try {
         return this.key.hashCode();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "td.hashCode(" + ')');
      }
   }

   public int compareWeight(Object other) {
		return compareEntries(this, (CacheEntry) other, (byte) 6);
	}

   /**
    * Comparing with an object of another type throws a wrapped error rather than returning false.
    */
   public boolean equals(Object other) {
      try {
         if (other instanceof CacheEntry) {
            return this.key.equals(((CacheEntry) other).key);
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "td.equals(" + ')');
      }
   }

   /**
    * The second argument must itself be a CacheEntry; its key is compared with this entry's key.
    */
   public static boolean keyEqualsStatic(CacheEntry entry, Object key) {
		if (null == entry) {
			entry.hashCode();
		}

		if (key instanceof CacheEntry) {
			return entry.key.equals(((CacheEntry) key).key);
		} else {
			throw new IllegalArgumentException();
		}
	}

   public boolean keyEqualsAlt2(Object other) {
      if (other instanceof CacheEntry) {
         return this.key.equals(((CacheEntry) other).key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same rules as compareEntries, with this entry as the first operand.
    */
   int compareWeightChecked(CacheEntry other, byte flag) {
      try {
         if (this.weight * -1064532521319640285L < other.weight * -1064532521319640285L) {
            if (flag >= 25) {
               throw new IllegalStateException();
            } else {
               return -1;
            }
         } else if (-1064532521319640285L * this.weight > -1064532521319640285L * other.weight) {
            if (flag >= 25) {
               throw new IllegalStateException();
            } else {
               return 1;
            }
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "td.ac(" + ')');
      }
   }

   public int compareWeightAlt(Object o) {
      return compareEntries(this, (CacheEntry)o, (byte)-5);
   }

   /**
    * Returns the key's hash without the wrapping that hashCode adds.
    */
   public int keyHash() {
      return this.key.hashCode();
   }

   int compareWeightWith(CacheEntry other) {
      if (this.weight * -1064532521319640285L < other.weight * -1064532521319640285L) {
         return -1;
      } else {
         return -1064532521319640285L * this.weight > other.weight * -1064532521319640285L ? 1 : 0;
      }
   }

   public int keyHashAlt() {
      return this.key.hashCode();
   }
}
