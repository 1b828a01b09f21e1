/*
 * Orders OverlayState objects by ascending SortUtils.sortKey, which receives this comparator and
 * through it the SortContext.
 */
package unnamed;

import java.util.Comparator;

class ContextComparator implements Comparator {
   public final SortContext context;

   @Override
   public int compare(Object first, Object second) {
      // Anything other than OverlayState throws ClassCastException here.
      return this.compareOverlays((OverlayState)first, (OverlayState)second);
   }

   public int compareOverlays(OverlayState first, OverlayState second) {
      return Integer.compare(SortUtils.sortKey(this, first), SortUtils.sortKey(this, second));
   }

   public ContextComparator(SortContext context) {
      this.context = context;
   }
}
