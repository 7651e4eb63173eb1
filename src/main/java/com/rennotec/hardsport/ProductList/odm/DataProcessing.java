package com.rennotec.hardsport.ProductList.odm;

/** Named by ModelConfig's band models only. */
public class DataProcessing {
}
