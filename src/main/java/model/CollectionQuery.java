package model;

/**
 * A query over all the documents of one collection.
 */
public class CollectionQuery extends Query {
}
