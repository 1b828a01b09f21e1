/*
 * Copies the canvas size into its owner's size field on every resize; two static helpers write a
 * runner's state and read a holder's counter through IntWrapper.getAdjustedValue.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CanvasResizeListener extends ComponentAdapter {
   public final CanvasContainer owner;

   public CanvasResizeListener(CanvasContainer owner) {
      super();
      this.owner = owner;
   }

   public static void setRunnerState(TaskRunner runner, int state) {
      if (runner == null) {
         runner.run();
      }
      runner.state = state * -1516792693;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      // Runs on each resize event, so owner.size follows the canvas's current size.
      this.owner.size = this.owner.canvas.getSize();
   }

   public static int readHolderCounter(StateHolder holder) {
      if (holder == null) {
         holder.refresh();
      }
      return holder.counter.getAdjustedValue((byte) -1645981088);
   }
}
