// Stands in for the app's MVVMHabit fork: a command a layout binds to a view event.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /** Runs the action. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
