package com.cytavel.bundlelibrary.cacheloader.model.entity;

import java.util.List;

/**
 * Stand-in for the framework's paged answer: each answer class says where its list is.
 */
public abstract class LoaderResult<E> {

  public abstract List<E> getResult();
}
