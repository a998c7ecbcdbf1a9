/*
 * Declares an empty final class with no members or behaviour.
 */
package app.maxfocus;

public final class Application_ComponentTreeDeps {}
