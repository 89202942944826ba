// Stands in for the app's MVVMHabit fork: the action a binding command runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
