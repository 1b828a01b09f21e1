/*
 * Iterates a NodeQueue's ring from the node after its sentinel until it comes back to the
 * sentinel, with current always holding the node next will return.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class NodeQueueIterator implements Iterator {
   public LinkedElement current;
   public final NodeQueue queue;

   @Override
   public LinkedElement next() {
      if(this.current == this.queue.sentinel) {
         throw new NoSuchElementException();
      } else {
         LinkedElement cached = this.current;
         // Moves on before returning, so the returned node becomes current's predecessor for
         // remove.
         this.current = this.current.getNext();
         return cached;
      }
   }

   @Override
   public boolean hasNext() {
      return this.current != this.queue.sentinel;
   }

   @Override
   public void remove() {
      // This predecessor is the node next returned last; it is the sentinel before any call to
      // next, hence the exception.
      LinkedElement prevNode = this.current.getPrevious();
      if(prevNode == this.queue.sentinel) {
         throw new IllegalStateException();
      } else {
         prevNode.unlink();
      }
   }

   public NodeQueueIterator(NodeQueue queue) {
      this.queue = queue;
      this.current = this.queue.sentinel.getNext();
   }
}
