package cz.braveno.requestTypes;

/**
 * Interface of all request types.
 */
public interface Request {}
