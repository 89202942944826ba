/*
 * Moves the controller from state 2 to 3 and calls onStart; in any other state it logs an error
 * and returns.
 */
package unnamed;

class StartTask implements Runnable {
    final WorkerController controller;

    StartTask(WorkerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.state < 2 ||
                controller.state >= 3) {
            WorkerController.logger.e(controller.tag,
                    "Wrong state while starting. Aborting.", controller.state);
            return;
        }

        // Setting 3 before onStart makes a repeated run abort.
        controller.setState(3);
        WorkerController.logger.w(controller.tag, "Start was called. Executing.");
        controller.onStart();
    }
}
