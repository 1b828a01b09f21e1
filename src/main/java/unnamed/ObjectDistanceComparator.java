/*
 * Sorts SortEntry objects by projected depth, greatest first, using the static projector, which
 * must be set before any comparison. A separate static helper compares SortKey objects through a
 * SortHelper.
 */
package unnamed;

import java.util.Comparator;

class ObjectDistanceComparator implements Comparator {
   public static Projector projector;

   public int compareDistance(SortEntry first, SortEntry second) {
      int secondDepth = computeDepth(second);
      int firstDepth = computeDepth(first);
      // Arguments are swapped so the larger depth sorts first.
      return Integer.compare(secondDepth, firstDepth);
   }

   public static int compareKeys(SortHelper helper, Object first, Object second) {
      if (helper == null) {
         helper.validate(first, first);
      }

      // Casts both objects to SortKey and defers to helper.compare.
      return helper.compare((SortKey)first, (SortKey)second, (short)311);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareDistance((SortEntry)first, (SortEntry)second);
   }

   public static int computeDepth(SortEntry entry) {
      int depth = (int)projector.project(entry.x * -1244786385, entry.y * -1081666601, entry.z * 1608458535)[2];
      // RAISED entries count as 12 units less deep, so at equal projected depth they sort after
      // other entries.
      if(entry.kind == LocationKind.RAISED) {
         depth -= 12;
      }

      return depth;
   }

   public ObjectDistanceComparator() {}
}
