// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.event;

public record EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
    public static EventResult pass() { return new EventResult(false, null); }
    public static EventResult interruptTrue() { return new EventResult(true, true); }
    public static EventResult interruptFalse() { return new EventResult(true, false); }
    public boolean isFalse() { return Boolean.FALSE.equals(value); }
}
