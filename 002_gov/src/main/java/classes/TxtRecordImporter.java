package classes;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.CNPJ;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Copies records of an imported text file into business objects, following the section-to-path
 * mappings in MappingRegistry.
 */
public final class TxtRecordImporter {
	public TxtRecordImporter() {}
	
	/**
	 * Importa os dados do arquivo de importação para o mapa de dados.
	 * @param dadosMapa Mapa de dados.
	 * @param arquivoTxt Arquivo de importação.
	 * @throws ImportException Ocorrência de problema durante a importação de um item de coleção.
	 */
	public final void importRecords(ObjetoNegocio dadosMapa, ArquivoTxt arquivoTxt){
		
		try {
			FieldMapping mapping;
			
			// Sections are handled in the order the registry returns them.
			List<String> mappedSections = MappingRegistry.getInstance().getSections( arquivoTxt.getTipoArquivo() );
			
			// Percorre todos os mappedSections do mapa. Para cada mappedSection existe uma
			// lista de registros importados referente a ele.
			for (String mappedSection : mappedSections) {
				
				// Recupera a lista de todos os registros de um dado mappedSection.
				List<RegistroTxt> registros = arquivoTxt.getRegistrosTxt(mappedSection);
				
				// Itera sob cada registro de um registro específico.
				Iterator<RegistroTxt> regTipoIter = registros.iterator();
				
				// A blank collection name means the section's fields go straight onto dadosMapa
				// instead of new collection items.
				String pathLista = MappingRegistry.getInstance().getCollectionName(arquivoTxt.getTipoArquivo(), mappedSection);
				
				Colecao colecao = null;
				
				if (pathLista.trim().length() != 0) {
					
					// "THIS" (any case) means dadosMapa itself is the collection.
					if (pathLista.toUpperCase().equals ("THIS")) {
						colecao = (Colecao) (Object) dadosMapa;				
					} else {
						colecao = (Colecao) FabricaUtilitarios.obtemAtributo(dadosMapa, pathLista);
					}
					// Existing items are cleared before import, so an import replaces the list and
					// does not append to it.
					colecao.recuperarLista().clear();
				}					
				
				//Percorre todos os registros do tipo atual.
				while (regTipoIter.hasNext()) {
					RegistroTxt registro = regTipoIter.next();

					// Invalid records are skipped silently.
					if (!registro.isValid()){
						continue;
					}
					
					//Apenas registros que possuam uma coleção serão tratados como tais.
					if (pathLista.trim().length() != 0) {
						try {
							// Cria um item da coleção.
							ObjetoNegocio itemColecao = FabricaUtilitarios.instanciaObjetoNegocio(colecao.getTipoItens());
							
							// Each valid record becomes one new item; its fields are filled before
							// it is added, so a failure leaves it out.
							Iterator<FieldMapping> iterLinhaDado = registro.fields.iterator();
							
							// Percorre todos as linhas de dados existentes neste registroTxt.
							// Cada elemento é do tipo FieldMapping.
							while (iterLinhaDado.hasNext()) {
								//Preenche a linha atual do item da coleção.
								mapping = iterLinhaDado.next();
								
								//Ignora campos não aproveitáveis
								if (!mapping.isImportable()){
									continue;
								}
								if(mapping.getPath().trim().length() == 0){
									FieldDefinition fieldDef = mapping.getDefinition();
									continue;
								}
								
								String xpath = mapping.getPath().trim();
								//possui vetor de campos?('#')
								int indicadorPosicao = xpath.indexOf("#");							
								// No '#': the path names an Informacao to fill. With '#': the text
								// before it is the object path, the text after it a method taking
								// the raw String value; "#setX" targets the item itself.
								if (indicadorPosicao == -1) {
									Informacao info = (Informacao) FabricaUtilitarios.obtemAtributo(itemColecao, mapping.getPath());
									fillField(mapping.getDefinition(), info);
								}else{								
									ObjetoNegocio subObjeto; 
									
									if (indicadorPosicao == 0) {
										subObjeto = itemColecao;									
									} else {
										subObjeto = (ObjetoNegocio) FabricaUtilitarios.obtemAtributo(itemColecao, xpath.substring(0, indicadorPosicao));
									}
									String methodName = xpath.substring(indicadorPosicao + 1, xpath.length());
									FabricaUtilitarios.invocaMetodo(methodName, subObjeto, new Class<?>[]{String.class}, new Object[]{mapping.getDefinition().getValue()});
								}
							} // Percorrer as linhas de dados.

							// Added only after all fields succeed; any error stops the whole
							// import as ImportException.
							colecao.recuperarLista().add(itemColecao);
						} catch (Exception e) {
							throw new ImportException(e);
						}
						
					}else{//lista não!!!!

						//Itera sobre todas as linhas de dados.
						Iterator<FieldMapping> iterLinhaDadoSemColecao = registro.fields.iterator();
						// Without a collection, later records overwrite the same fields on
						// dadosMapa, so the last valid record wins.
						while (iterLinhaDadoSemColecao.hasNext()) {							
							mapping = iterLinhaDadoSemColecao.next();
							
							mapping.getDefinition().getName().equals("CPF CONTRIBUINTE");
							//Ignora campos não aproveitáveis
							if (!mapping.isImportable()){
								continue;
							}
							if(mapping.getPath().trim().length() == 0){
								FieldDefinition fieldDef = mapping.getDefinition();
								// Campo sem mapeamento: não é importado.
								continue;
							}							
							
							String xpath = mapping.getPath().trim();
							//possui vetor de campos?('#')
							int indicadorPosicao = xpath.indexOf("#");							
							if (indicadorPosicao == -1) {
								Informacao info = (Informacao) FabricaUtilitarios.obtemAtributo(dadosMapa, mapping.getPath());
								fillField(mapping.getDefinition(), info);
							}else{								
								ObjetoNegocio subObjeto;
								if (indicadorPosicao == 0) {
									subObjeto = dadosMapa;
								} else {
									subObjeto = (ObjetoNegocio) FabricaUtilitarios.obtemAtributo(dadosMapa, xpath.substring(0, indicadorPosicao));
								}
								String methodName = xpath.substring(indicadorPosicao + 1, xpath.length());
								FabricaUtilitarios.invocaMetodo(methodName, subObjeto, new Class<?>[]{String.class}, new Object[]{mapping.getDefinition().getValue()});
							}							
						} // Fim da iteração nas linhas de dados.
						
					} // Fim da condição de não possuir coleçao.						
					
				} // Fim da iteração de todos os registros.
				
			} // Fim da iteração de todas as seções.
		} catch (Throwable e) {
			// Throws the original throwable unchanged, checked or not, without declaring or
			// wrapping it.
			throw rethrow(e);
		}		
		
	} // Fim do método importRecords()

	/**
	 * Método utilitário que preenche uma dada informação baseada num dado campo.
	 * @param fieldDef Definição do Campo.
	 * @param info Informação a ser preenchida.
	 */
	private static void fillField (FieldDefinition fieldDef, Informacao info) {
		fieldDef.getName().equals("TIPO LOGRADOURO IMOVEL");
		
		// Numeric fields and NI, CPF, CNPJ and Data targets are left untouched when the value is
		// all zeros or not a whole number.
		if(fieldDef.getType().equals("N") || (Object) info instanceof NI || (Object) info instanceof CPF || (Object) info instanceof CNPJ || (Object) info instanceof Data){
			if(fieldDef.getValue().trim().length() > 0){
				try{
					if(Long.parseLong(fieldDef.getValue()) == 0){
						return;
					}
				}catch (Exception e) {
					return;
				}
			}
		}
		
		// Valor targets take the formatted content of the field's information instead of the raw
		// text.
		if ((Object) info instanceof Valor) {			
			info.setConteudo (fieldDef.getInformation().getConteudoFormatado());
		} else {
			info.setConteudo(fieldDef.getValue().trim());
		}		
	}
	/**
	 * The unchecked cast lets a checked exception pass as unchecked; the declared return type is
	 * never actually produced.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
		throw (T) t;
	}
}
