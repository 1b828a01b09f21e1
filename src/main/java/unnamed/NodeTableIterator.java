/*
 * Walks every node of a NodeTable in bucket order, where each bucket is a ring headed by
 * nodes[slot]. index is the next bucket to open and currentNode the next node in bucket index - 1.
 * When currentNode comes back round to that bucket's head, both methods move on to the next bucket
 * whose head does not point to itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class NodeTableIterator implements Iterator {
   public int index;
   public LinkedElement currentNode;
   public final NodeTable table;

   public NodeTableIterator(NodeTable table) {
      this.table = table;
   }

   @Override
   public boolean hasNext() {
      // More nodes remain in the open bucket while currentNode is not its head; otherwise later
      // buckets are scanned without advancing index.
      if(this.index > 0 && this.table.nodes[this.index - 1] != this.currentNode) {
         return true;
      } else {
         for(int slot = this.index; slot < this.table.size; ++slot) {
            LinkedElement head = this.table.nodes[slot];
            if(head != head.getNext()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public LinkedElement next() {
      if(this.index > 0 && this.table.nodes[this.index - 1] != this.currentNode) {
         LinkedElement node = this.currentNode;
         this.currentNode = node.getNext();
         return node;
      } else {
         while(this.index < this.table.size) {
            // index moves past the bucket before it is checked, so afterwards index - 1 names the
            // bucket currentNode belongs to.
            LinkedElement head = this.table.nodes[this.index++];
            LinkedElement first = head.getNext();
            if(head != first) {
               this.currentNode = first.getNext();
               return first;
            }
         }

         throw new NoSuchElementException();
      }
   }

   public static boolean hasFlag(ItemStack stack, int stateIndex) {
      if (stack == null) {
         stack.getQuantity();
      }
      // An index outside 0..4 answers true without reading flags; inside, bit stateIndex of the
      // scaled flags is tested, so index 2 tests the value 4.
      if (stateIndex < 0 || stateIndex > 4) {
         return true;
      }
      return 0 != (-1164958347 * stack.flags & 1 << stateIndex);
   }
}
