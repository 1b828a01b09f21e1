/*
 * Walks a NodeChain's ring from the node after its sentinel until it reaches the sentinel again,
 * casting each node to ChainElement. The cursor always holds the node that next will return, so
 * remove works on the node just before it, which is the one next returned last. Two static helpers
 * are also here: a position hash and a one-step grid dilation.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ChainIterator implements Iterator {
   public final NodeChain chain;
   public ChainNode cursor;

   public static int hashPosition(Position position) {
      // Combines x and y linearly with fixed multipliers; int overflow wraps silently.
      return -583263237 * position.x + 2103338191 * position.y;
   }

   @Override
   public boolean hasNext() {
      return this.cursor != this.chain.sentinel;
   }

   // Gives empty cells that touch a filled neighbour the given value.
   public static void expandRegion(PixelGrid grid, int value) {
      if (grid == null) {
         grid.fill(value);
         return;
      }

      // Writes into a fresh array so cells filled in this pass are not seen as neighbours, and the
      // region grows by one cell only. Example: the row 0 0 5 0 with value 7 becomes 0 7 5 7.
      int[] result = new int[grid.width * grid.height];
      int offset = 0;

      for (int row = 0; row < grid.height; ++row) {
         for (int column = 0; column < grid.width; ++column) {
            int cell = grid.cells[offset];
            if (cell == 0) {
               // Checks only the four edge neighbours, each guarded so no index wraps into another
               // row or leaves the array.
               if (column > 0 && grid.cells[offset - 1] != 0) {
                  cell = value;
               } else if (row > 0 && grid.cells[offset - grid.width] != 0) {
                  cell = value;
               } else if (column < grid.width - 1 && grid.cells[offset + 1] != 0) {
                  cell = value;
               } else if (row < grid.height - 1 && grid.cells[offset + grid.width] != 0) {
                  cell = value;
               }
            }

            result[offset++] = cell;
         }
      }

      grid.cells = result;
   }

   @Override
   public void remove() {
      // Throws when the node before the cursor is the sentinel, as before any call to next.
      ChainNode previous = this.cursor.previous();
      if(previous == this.chain.sentinel) {
         throw new IllegalStateException();
      } else {
         previous.unlink();
      }
   }

   @Override
   public ChainElement next() {
      if(this.cursor == this.chain.sentinel) {
         throw new NoSuchElementException();
      } else {
         ChainElement element = (ChainElement)this.cursor;
         // Advances before returning so hasNext can compare the cursor with the sentinel.
         this.cursor = this.cursor.next();
         return element;
      }
   }

   public ChainIterator(NodeChain chain) {
      this.chain = chain;
      // If the sentinel's next is the sentinel itself, hasNext is false at once.
      this.cursor = chain.sentinel.next();
   }
}
