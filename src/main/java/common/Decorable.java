package common;

/** What can be decorated: given its parent, its inherited equations and its decoration site. */
public interface Decorable {
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite);
}
